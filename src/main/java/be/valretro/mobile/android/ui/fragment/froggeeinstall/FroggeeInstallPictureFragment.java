/*
 * Base for wizard steps made of one sentence, one picture and a next button. Each subclass passes
 * its resource ids and an analytics-style modal name to the constructor, and all of them share one
 * layout. onCreateView fills the three bound views from those ids and sends every tap on next to
 * the subclass's onClickedNext.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.BindView;

public abstract class FroggeeInstallPictureFragment extends FroggeeInstallFragment {

	@BindView(R.id.install_text)
	public TextView textView;

	@BindView(R.id.install_next)
	public TextView nextView;

	@BindView(R.id.install_image)
	public ImageView imageView;

	/**
	 * The ids are fixed per instance and applied again each time the view is created. Subclasses
	 * may still overwrite the views after calling super.
	 */
	@StringRes
	private final int textResId;
	@DrawableRes
	private final int image;
	@StringRes
	private final int next;

	public FroggeeInstallPictureFragment(String iosModalName, @StringRes int textResId, @DrawableRes int image, @StringRes int next) {
		super(iosModalName, R.layout.fragment_install_image);
		this.textResId = textResId;
		this.image = image;
		this.next = next;
	}

	@Override
	public void onCreateView(View view, Bundle savedInstanceState) {
		super.onCreateView(view, savedInstanceState);

		textView.setText(textResId);
		imageView.setImageResource(image);
		nextView.setText(next);
		// The listener calls the subclass override when the tap happens, so each step decides
		// where the flow goes next.
		nextView.setOnClickListener(v -> onClickedNext());
	}

	public abstract void onClickedNext();
}
