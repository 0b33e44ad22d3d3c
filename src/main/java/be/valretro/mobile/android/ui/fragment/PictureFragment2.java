/*
 * Abstract page on fragment_install_image2 that shows a text, an image and two buttons.
 * onCreateView sets their content from the constructor's resource ids, and the two abstract
 * handlers receive the button clicks through the @OnClick bindings.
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
import butterknife.OnClick;

public abstract class PictureFragment2<T> extends PageFragment<T> {
	@DrawableRes
	private final int image;
	@BindView(R.id.install_btn1)
	public TextView btn1View;
	@BindView(R.id.install_btn2)
	public TextView btn2View;
	@StringRes
	private final int btn1;
	@StringRes
	private final int btn2;
	@BindView(R.id.install_image)
	public ImageView imageView;
	@StringRes
	private final int textResId;
	@BindView(R.id.install_text)
	public TextView textView;

	public PictureFragment2(String location, @StringRes int title, @StringRes int textResId, @DrawableRes int image, @StringRes int btn1, @StringRes int btn2) {
		super(location, title, R.layout.fragment_install_image2);

		this.textResId = textResId;
		this.image = image;
		this.btn1 = btn1;
		this.btn2 = btn2;
	}

	/**
	 * PictureFragment2_ViewBinding installs the listeners that call these handlers, so subclasses
	 * only implement the methods.
	 */
	@OnClick(R.id.install_btn1)
	public abstract void onClickedBtn1();

	@OnClick(R.id.install_btn2)
	public abstract void onClickedBtn2();

	@Override
	public void onCreateView(View view, Bundle savedInstanceState) {
		super.onCreateView(view, savedInstanceState);

		// Runs after binding, so these view fields are set.
		this.textView.setText(textResId);
		this.imageView.setImageResource(image);
		this.btn1View.setText(btn1);
		this.btn2View.setText(btn2);
	}
}
