/*
 * Shows the installation photos for the current service location and lets the user add, replace or
 * delete them, then uploads any new ones before moving on. onCreateView builds the adapter before
 * the base class setup and then fetches the stored images. Tapping a tile opens one of two
 * bottom-sheet dialogs, and the PictureAction they return goes through performPictureAction to the
 * base class add or delete helpers. The next and upload buttons send pictures not yet online in
 * two steps, an upload followed by an addImages call, and only then continue. The 'forInstall'
 * argument decides whether continuing opens the meter reading pictures or finishes with a null
 * result.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.api.ValretroImageAPI;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.model.Picture;
import be.valretro.mobile.android.ui.fragment.meter.MeterReadingPictures;

import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class InstallationPictures extends BasePicturesFragment<InstallQuestions> {

    /**
     * Created in onCreateView and null until then, so getAdapter and addPictureToUI rely on the
     * view having been created first.
     */
    private InstallationPicturesAdapter adapter = null;

    public InstallationPictures() {
        super("configuration/installpictures", R.string.installation_pictures_title);
    }

    /**
     * Within the install flow this jumps ahead to the meter reading pictures and passes the same
     * InstallQuestions along; otherwise it ends this screen with a null result. The null check
     * covers an instance built with the public constructor, which has no arguments Bundle.
     */
    private void cancel() {
        if(getArguments() != null && getArguments().getBoolean("forInstall")) {
            load(MeterReadingPictures.newInstanceForInstall(getArguments().<InstallQuestions>getParcelable("questions")));
        } else  {
            finishWithResult(null);
        }
    }

    /**
     * No 'forInstall' flag is set, so both continuing and skipping finish with a null result;
     * 'skippable' is false here.
     */
    public static InstallationPictures newInstance() {
        Bundle args = new Bundle();
        args.putBoolean("skippable", false);
        final InstallationPictures fragment = new InstallationPictures();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Carries the InstallQuestions so they can be forwarded to MeterReadingPictures after this
     * screen, and marks the screen as skippable.
     */
    public static InstallationPictures newInstanceForInstall(InstallQuestions questions) {
        Bundle args = new Bundle();
        args.putBoolean("forInstall", true);
        args.putParcelable("questions", questions);
        args.putBoolean("skippable", true);
        final InstallationPictures fragment = new InstallationPictures();
        fragment.setArguments(args);
        return fragment;
    }

    private void next() {
        if(getArguments() != null && getArguments().getBoolean("forInstall")) {
            load(MeterReadingPictures.newInstanceForInstall(getArguments().<InstallQuestions>getParcelable("questions")));
        } else  {
            finishWithResult(null);
        }
    }

    /**
     * An empty tile offers only take or pick, while a filled one also offers delete; the chosen
     * action is applied to the tapped tile once the dialog returns its result.
     */
    private void onClickedItem(InstallationPicturesAdapter.InstallationPicture item) {
        if(item.isEmpty()) {
            dialogForResult(new InstallationPicturesAddDialog()).subscribe(pictureAction -> performPictureAction(item, pictureAction));
        } else {
            dialogForResult(new InstallationPicturesAddAnotherDialog()).subscribe(pictureAction -> performPictureAction(item, pictureAction));
        }
    }

    /**
     * A null or CANCEL result does nothing. Add requests carry the tile's type so the new picture
     * is grouped under that slot. When reached from onClickedItem, delete is offered only for
     * filled tiles, so item.picture is set.
     */
    private void performPictureAction(InstallationPicturesAdapter.InstallationPicture item, PictureAction pictureAction) {
        if(pictureAction != null && pictureAction != PictureAction.CANCEL) {
            // Add new
            if(pictureAction == PictureAction.ADD_NEW) {
                addNew(new AddPictureRequest(item.type));
                return;
            }

            // Choose from our library
            if(pictureAction == PictureAction.ADD_FROM_LIBRARY) {
                addFromLibrary(new AddPictureRequest(item.type));
                return;
            }

            // Deleting a picture
            if(pictureAction == PictureAction.DELETE) {
                delete(item.picture);
                return;
            }
        }
    }

    void onItemClick(InstallationPicturesAdapter.InstallationPicture item) {
        onClickedItem(item);
    }

    void onPicturesLoaded(List<Picture> result) {
        setPictures(result);
    }

    /**
     * Only the picture reaches the adapter, which rebuilds all tiles from its list; the uri is not
     * used here.
     */
    @Override
    protected void addPictureToUI(Picture picture, Uri uri, AddPictureRequest request) {
        adapter.addPicture(picture, request);
    }

    @Override
    public BasePicturesAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Second upload step: after uploadImages completes, the same pictures are registered through
     * getAPI for this service location, and success continues through onUploadSuccess.
     */
    void addImagesOnline(List<Picture> pictures, Void aVoid) {
        getAPI().addImages(getServiceLocationId(), pictures).doOnError(this::onUploadError).subscribe(this::onUploadSuccess);
    }

    /**
     * Re-enables the button that onClickedNext disabled, so the user can try again.
     */
    void onUploadError(Throwable throwable) {
        next.setEnabled(true);
    }

    void onUploadSuccess(Void aVoid) {
        next();
        next.setEnabled(true);
    }

    void onAddDialogAction(InstallationPicturesAdapter.InstallationPicture item, PictureAction pictureAction) {
        performPictureAction(item, pictureAction);
    }

    void onAddAnotherDialogAction(InstallationPicturesAdapter.InstallationPicture item, PictureAction pictureAction) {
        performPictureAction(item, pictureAction);
    }

    /**
     * Both buttons share this handler. Only pictures whose isOnline is false are sent; with three
     * pictures of which one is online, toAdd holds two. With nothing to send it continues at once.
     * The button stays disabled while the two-step upload runs, so a second tap cannot start
     * another.
     */
    @OnClick({R.id.install_next, R.id.installation_pictures_upload})
    void onClickedNext() {
        final List<Picture> toAdd = new ArrayList<>();
        for(final Picture p : getPictures()) {
            if(!p.isOnline()) toAdd.add(p);
        }

        if(!toAdd.isEmpty()) {
            next.setEnabled(false);
            new ValretroImageAPI().uploadImages(getServiceLocationId(), toAdd).subscribe(aVoid -> addImagesOnline(toAdd, aVoid), this::onUploadError);
        } else {
            next();
        }
    }

    @OnClick(R.id.installation_pictures_skip)
    void onClickedSkip() {
        cancel();
    }

    @Override
    public void onCreateView(View root, Bundle state) {
        // The adapter is built before super.onCreateView runs, so getAdapter already returns it
        // during the base setup; refresh then loads the stored pictures.
        adapter = new InstallationPicturesAdapter(getContext(), this::onItemClick);
        super.onCreateView(root, state);
        refresh();
    }

    /**
     * Replaces the adapter's whole list with the one the API returns, so local pictures not yet
     * uploaded drop out of the adapter.
     */
    void refresh() {
        getAPI().getImages(getServiceLocationId()).subscribe(this::onPicturesLoaded);
    }
}
