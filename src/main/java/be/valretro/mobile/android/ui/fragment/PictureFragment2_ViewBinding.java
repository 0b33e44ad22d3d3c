/*
 * Sets PictureFragment2's view fields from views found in a layout and attaches debounced click
 * listeners that call the two button handlers; unbind reverses this. The constructor must run on
 * the UI thread with a view that holds all four ids, and unbind may run only once per instance.
 */
package be.valretro.mobile.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PictureFragment2_ViewBinding implements Unbinder {
	private PictureFragment2 target;

	private View btn1Click;
	private View btn2Click;

	@UiThread
	public PictureFragment2_ViewBinding(final PictureFragment2 target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the view is absent; the text names the field and method it
		// was needed for, for use in that message.
		view = Utils.findRequiredView(source, R.id.install_btn1, "field 'btn1View' and method 'onClickedBtn1'");
		target.btn1View = Utils.castView(view, R.id.install_btn1, "field 'btn1View'", TextView.class);
		// Keeps the clicked view so unbind can detach its listener.
		btn1Click = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickedBtn1();
			}
		});
		target.imageView = Utils.findRequiredViewAsType(source, R.id.install_image, "field 'imageView'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.install_btn2, "field 'btn2View' and method 'onClickedBtn2'");
		target.btn2View = Utils.castView(view, R.id.install_btn2, "field 'btn2View'", TextView.class);
		btn2Click = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickedBtn2();
			}
		});
		target.textView = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'textView'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		PictureFragment2 target = this.target;
		// A second unbind throws because the first one cleared target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btn1View = null;
		target.imageView = null;
		target.btn2View = null;
		target.textView = null;

		btn1Click.setOnClickListener(null);
		btn1Click = null;
		btn2Click.setOnClickListener(null);
		btn2Click = null;
	}
}
