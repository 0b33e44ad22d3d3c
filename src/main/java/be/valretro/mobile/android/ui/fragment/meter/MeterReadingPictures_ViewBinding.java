/*
 * Connects the fragment's upload button and next view from the inflated layout to its fields, and
 * routes clicks on both to onClickedNext through debouncing listeners. unbind undoes this: it
 * clears the fragment fields, removes the listeners, and then lets the base binding release its
 * own part.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.install.BasePicturesFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeterReadingPictures_ViewBinding extends BasePicturesFragment_ViewBinding {
    private MeterReadingPictures target;

    private View uploadButtonView;
    private View nextView;

    @UiThread
    public MeterReadingPictures_ViewBinding(final MeterReadingPictures target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the view, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.installation_pictures_upload, "field 'mUploadButton' and method 'onClickedNext'");
        target.mUploadButton = Utils.castView(view, R.id.installation_pictures_upload, "field 'mUploadButton'", Button.class);
        uploadButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedNext();
            }
        });

        view = Utils.findRequiredView(source, R.id.install_next, "field 'next' and method 'onClickedNext'");
        target.next = view;
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedNext();
            }
        });
    }

    @Override
    public void unbind() {
        MeterReadingPictures target = this.target;
        // A second unbind fails loudly instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUploadButton = null;
        target.next = null;

        // The listeners are removed so the views no longer reach the fragment through their click
        // callbacks.
        uploadButtonView.setOnClickListener(null);
        uploadButtonView = null;
        nextView.setOnClickListener(null);
        nextView = null;

        super.unbind();
    }
}
