/*
 * Bottom sheet shown for an empty picture tile, offering to take a picture, pick one from the
 * library, or cancel, with no delete because there is nothing to remove. Each choice ends the
 * dialog through finish with its PictureAction, which is handed to the fragment as the result.
 * Hiding the sheet or dismissing it in any other way gives CANCEL.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.dialog.AbstractResultBottomDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class InstallationPicturesAddDialog extends AbstractResultBottomDialog<PictureAction> {

    /**
     * Maps a swipe that fully hides the sheet to CANCEL.
     */
    private BottomSheetBehavior.BottomSheetCallback behaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if(newState == BottomSheetBehavior.STATE_HIDDEN) {
	            finish(PictureAction.CANCEL);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @OnClick(R.id.action_cancel)
    public void onClickedCancel() {
        finish(PictureAction.CANCEL);
    }

    @OnClick(R.id.action_take_picture)
    public void onClickedTakePicture() {
        finish(PictureAction.ADD_NEW);
    }

    @OnClick(R.id.action_upload_picture)
    public void onClickedUploadPicture() {
        finish(PictureAction.ADD_FROM_LIBRARY);
    }

    @Override
    protected void onDismissedWithoutResult() {
        finish(PictureAction.CANCEL);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_installation_pictures_add, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View)contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if(behavior != null && (behavior instanceof BottomSheetBehavior))
        {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(behaviorCallback);
        }
    }
}
