/*
 * Sets PictureFragment's image, next and text views from the given layout, requiring each id to be
 * present with the right type, and clears those fields on unbind. It adds no click listener; the
 * next click is wired in PictureFragment.onCreateView.
 */
package be.valretro.mobile.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PictureFragment_ViewBinding implements Unbinder {
	private PictureFragment target;

	@UiThread
	public PictureFragment_ViewBinding(PictureFragment target, View source) {
		this.target = target;

		target.imageView = Utils.findRequiredViewAsType(source, R.id.install_image, "field 'imageView'", ImageView.class);
		target.nextView = Utils.findRequiredViewAsType(source, R.id.install_next, "field 'nextView'", TextView.class);
		target.textView = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'textView'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		PictureFragment target = this.target;
		// Guards against unbinding twice.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imageView = null;
		target.nextView = null;
		target.textView = null;
	}
}
