/*
 * Abstract one-image page on fragment_install_image: onCreateView fills the bound text, image and
 * next views from the resource ids given to the constructor, and sends clicks on the next view to
 * onClickedNext.
 */
package be.valretro.mobile.android.ui.fragment;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.BindView;

public abstract class PictureFragment<T> extends PageFragment<T> {
	@DrawableRes
	private final int image;
	@StringRes
	private final int next;
	@BindView(R.id.install_image)
	public ImageView imageView;
	@BindView(R.id.install_next)
	public TextView nextView;
	@StringRes
	private final int textResId;
	@BindView(R.id.install_text)
	public TextView textView;

	public PictureFragment(String location, @StringRes int title, @StringRes int textResId, @StringRes int next, @DrawableRes int image) {
		super(location, title, R.layout.fragment_install_image);

		this.textResId = textResId;
		this.image = image;
		this.next = next;
	}

	public abstract void onClickedNext();

	@Override
	public void onCreateView(View view, Bundle savedInstanceState) {
		super.onCreateView(view, savedInstanceState);

		// The bound views are set here because PageFragment binds them before calling this hook.
		// The ids must name a string, a drawable and a string, in the order the views use them.
		this.textView.setText(textResId);
		this.imageView.setImageResource(image);
		this.nextView.setText(next);
		this.nextView.setOnClickListener(v -> onClickedNext());
	}
}
