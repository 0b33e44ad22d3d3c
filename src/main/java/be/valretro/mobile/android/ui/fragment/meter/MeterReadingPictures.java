/*
 * Shows one picture slot per meter dial, lets the user add or delete a picture for each slot, and
 * on Next saves the entered meter readings, uploads pictures not yet online, then moves on. The
 * dial count and solar flag come from the questions passed in the arguments, or from the API when
 * there are none. Submission is chained: all reading requests are combined with zip, then images
 * are uploaded and registered. Only after that does next() open the install-completed screen or
 * return the questions as a result.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.api.ValretroImageAPI;
import be.valretro.mobile.android.helper.KeyboardHelper;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.model.MeterRecord;
import be.valretro.mobile.android.model.Picture;
import be.valretro.mobile.android.ui.fragment.install.BasePicturesAdapter;
import be.valretro.mobile.android.ui.fragment.install.BasePicturesFragment;
import be.valretro.mobile.android.ui.fragment.install.InstallationPicturesAddDialog;
import be.valretro.mobile.android.ui.fragment.install.PictureAction;
import be.valretro.mobile.android.ui.fragment.install.energy.EnergyInstallCompletedFragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MeterReadingPictures extends BasePicturesFragment<InstallQuestions> {
    @BindView(R.id.installation_pictures_upload)
    Button mUploadButton;
    @BindView(R.id.install_next)
    View next;

    /**
     * Kept across view recreation: onCreateView builds it only when it is null, so entered dials
     * and pictures survive a rebuilt view and the configuration is fetched once.
     */
    private MeterPicturesAdapter adapter;

    public MeterReadingPictures() {
        super("meter_readings", R.string.installation_meter_pictures_title);
    }

    /**
     * Uses the questions stored under "questions" by newInstanceForInstall, wrapped in an
     * Observable so both sources are consumed the same way. Otherwise it asks the API for the
     * install questions of the service location.
     */
    private Observable<InstallQuestions> getConfiguration() {
        if (getArguments() != null && getArguments().containsKey("questions"))
            return Observable.just((InstallQuestions) getArguments().getParcelable("questions"));
        else
            return getAPI().getInstallQuestions(getServiceLocationId());
    }

    public static MeterReadingPictures newInstance() {
        return new MeterReadingPictures();
    }

    /**
     * The forInstall flag makes next() open the completed screen instead of finishing with a
     * result.
     */
    public static MeterReadingPictures newInstanceForInstall(InstallQuestions questions) {
        Bundle args = new Bundle();
        args.putBoolean("forInstall", true);
        args.putParcelable("questions", questions);

        MeterReadingPictures fragment = new MeterReadingPictures();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Questions are null when the fragment was made by newInstance, and that null is passed on as
     * the result.
     */
    private void next() {
        InstallQuestions questions = getArguments() != null
                ? (InstallQuestions) getArguments().getParcelable("questions") : null;

        if (getArguments() != null && getArguments().getBoolean("forInstall"))
            load(EnergyInstallCompletedFragment.newInstance(questions));
        else
            finishWithResult(questions);
    }

    /**
     * The dial number and solar flag are copied out before the dialog opens, so the request built
     * later refers to the tapped slot.
     */
    private void onClicked(MeterPicturesAdapter.MeterPicture meter) {
        int dialNumber = meter.meter;
        boolean virtual = meter.isSolar;

        dialogForResult(new InstallationPicturesAddDialog()).subscribe(action -> {
            // A dismissed dialog (null) or Cancel leaves the slot unchanged.
            if (action == null || action == PictureAction.CANCEL)
                return;

            switch (action) {
                case ADD_NEW:
                    addNew(new AddPictureRequest(dialNumber, virtual));
                    break;
                case ADD_FROM_LIBRARY:
                    addFromLibrary(new AddPictureRequest(dialNumber, virtual));
                    break;
                case DELETE:
                    delete(meter.picture);
                    break;
            }
        });
    }

    /**
     * Only pictures not yet online are sent. Images are first uploaded and then registered against
     * the service location with addImages, so a failed upload skips registration. With nothing to
     * send it emits a single null, so the caller's success path still runs.
     */
    private Observable<?> uploadImages() {
        final List<Picture> pictures = new ArrayList<>();
        for (Picture picture : getPictures())
            if (!picture.isOnline())
                pictures.add(picture);

        if (pictures.isEmpty())
            return Observable.just(null);

        ValretroImageAPI service = new ValretroImageAPI();
        return service
                .uploadImages(getServiceLocationId(), pictures)
                .flatMap(v -> getAPI().addImages(getServiceLocationId(), pictures));
    }

    @Override
    protected void addPictureToUI(Picture image, Uri imageUri, AddPictureRequest data) {
        // The picture screen for the chosen image returns a value that the adapter stores together
        // with the picture and its dial request.
        loadForResult(MeterReadingsPicture.newInstance(imageUri)).subscribe(s -> {
            adapter.addPicture(image, data, s);
        });
    }

    @Override
    protected BasePicturesAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Both the upload button and Next run the same submission.
     */
    @OnClick({R.id.installation_pictures_upload, R.id.install_next})
    void onClickedNext() {
        KeyboardHelper.hideKeyboard(getContext(), mUploadButton);

        // Disabled to block a double submission; both failure handlers below turn it back on.
        next.setEnabled(false);

        List<MeterRecord> readings = adapter.getMeterReadings();
        List<Observable<?>> observables = new ArrayList<>();

        for (MeterRecord reading : readings)
            observables.add(getAPI().createMeterReading(getServiceLocationId(), reading));

        // With no readings, the flow goes straight to next() and image upload is skipped.
        if (readings.isEmpty()) {
            next();
            return;
        }

        // The zip result is discarded; it only signals that every reading request succeeded. Any
        // failure re-enables Next and stops before images are uploaded.
        Observable.zip(observables, objects -> null).subscribe(this::uploadImagesThenNext, throwable -> {
            next.setEnabled(true);
        });
    }

    /**
     * Runs after the readings are saved; the zip value passed in is not used.
     */
    void uploadImagesThenNext(Object list) {
        uploadImages().subscribe(v -> {
            next.setEnabled(true);
            next();
        }, e -> next.setEnabled(true));
    }


    @Override
    public void onCreateView(View view, @Nullable Bundle savedInstanceState) {
        boolean initialized = adapter != null;

        if (!initialized)
            adapter = new MeterPicturesAdapter(getContext(), this::onClicked);

        // The adapter already exists here, so any getAdapter() call made during the base view
        // setup sees it.
        super.onCreateView(view, savedInstanceState);

        if (!initialized) {
            getConfiguration().subscribe(questions -> {
                // Without questions the screen falls back to one non-solar dial.
                if (questions != null)
                    adapter.setDials(questions.getNumberOfDials(), questions.getIsSolar());
                else
                    adapter.setDials(1, false);
            });
        }
    }
}
