/*
 * Base screen for adding pictures from the camera or from the device's image picker and listing
 * them in a RecyclerView through an adapter that a subclass supplies. addNew checks for a camera
 * app, creates a target file and requests camera permission; addFromLibrary opens a content
 * chooser. The package-private on... methods take the results of those requests, which are a
 * permission answer, an IntentResult, a prepared Uri or a finished Picture. Image Uris are decoded
 * on GlobalState.EXECUTOR by addPicture, which posts the Picture back to the UI thread for
 * addPictureToUI. The adapter field exists only between onCreateView and onDestroyView.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.StringRes;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Picture;
import be.valretro.mobile.android.model.PictureType;
import be.valretro.mobile.android.ui.activity.IntentResult;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.util.BitmapUtil;
import be.valretro.mobile.android.util.Logger;

import butterknife.BindView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public abstract class BasePicturesFragment<T> extends PageFragment<T> {

	/**
	 * All four views are required bindings filled by BasePicturesFragment_ViewBinding from the
	 * layout given to super, and they are nulled again when that binding is cleared.
	 */
	@BindView(R.id.configuration_text)
	TextView text;
	@BindView(R.id.configuration_options)
	RecyclerView images;
	@BindView(R.id.installation_pictures_bottom)
	View bottom;
	@BindView(R.id.install_next)
	Button next;

	/**
	 * Set from getAdapter() in onCreateView and cleared in onDestroyView. Code that can run after
	 * the view is gone has to check it, or check isUILoaded, first.
	 */
	private BasePicturesAdapter<?> adapter;

	/**
	 * Passes 0 and the fixed select-only layout to PageFragment, so subclasses choose only the
	 * code and the title string.
	 */
	public BasePicturesFragment(String code, @StringRes int title) {
		super(0, code, title, R.layout.fragment_configuration_selectonly);
	}

	/**
	 * Accepts any image MIME type through ACTION_GET_CONTENT inside a chooser. The subscribed
	 * action receives the IntentResult together with the original request state.
	 */
	protected void addFromLibrary(final AddPictureRequest state) {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		Intent i = Intent.createChooser(intent, "Select Picture");
		runIntentWithResult(i).subscribe(new BasePicturesAddRequestAction(this, state));
	}

	/**
	 * Returns without any feedback when no activity handles ACTION_IMAGE_CAPTURE or when the file
	 * cannot be created. Otherwise the capture intent is launched only after the permission answer
	 * arrives.
	 */
	protected void addNew(AddPictureRequest state) {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (takePictureIntent.resolveActivity(getMainActivity().getPackageManager()) == null) {
			return;
		}

		// Create the File where the photo should go
		File photoFile = createImageFile();
		if (photoFile == null) {
			return;
		}

		//we verify if we have permission to access the camera
		getMainActivity().requestPermission(Manifest.permission.CAMERA).subscribe(new BasePicturesFileIntentAction(this, photoFile, takePictureIntent, state));
	}

	/**
	 * Called on the UI thread with the compressed Picture and the Uri it was read from; each
	 * subclass decides how to show or store it.
	 */
	@UiThread
	protected abstract void addPictureToUI(Picture picture, Uri uri, AddPictureRequest state);

	/**
	 * Pictures marked online are first deleted on the server through getAPI() using the service
	 * location and image id. Pictures that were never uploaded are removed from the adapter at
	 * once.
	 */
	protected void delete(Picture pic) {
		if (pic.isOnline()) {
		    getAPI().deleteImage(getServiceLocationId(), pic.getImageId()).subscribe(new BasePicturesPictureAction(this, pic));
		} else {
		    this.adapter.deletePicture(pic);
        }
	}

    protected abstract BasePicturesAdapter<?> getAdapter();

	/**
	 * Only valid while the view exists, because the adapter is null before onCreateView and after
	 * onDestroyView.
	 */
	protected List<Picture> getPictures() {
		return this.adapter.getPictures();
	}

    void onCameraPermissionResult(File photoFile, Intent takePictureIntent, AddPictureRequest state, Boolean acceptedPermission) {
        // A refused permission only shows a long toast and nothing is launched; the Boolean is
        // unboxed here, so a null answer would throw.
        if (!acceptedPermission) {
            //if there is no permission we warn the user
            Toast.makeText(this.getContext(), R.string.installation_no_camera_permission, Toast.LENGTH_LONG).show();
        } else {
            // The camera app writes into photoFile through a content Uri, and FileProvider
            // requires this authority to be configured for that directory or it throws
            // IllegalArgumentException.
            Uri photoURI = FileProvider.getUriForFile(this.getContext(), "be.valretro.mobile.android.fileprovider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            this.runIntentWithResult(takePictureIntent).subscribe(new BasePicturesUriRequestResultAction(this, photoURI, state));
        }
    }

    void onCameraResult(Uri path, AddPictureRequest state, IntentResult result) {
        // Any other result code, such as a cancelled capture, is ignored and no picture is added.
        if(result.resultCode == Activity.RESULT_OK) {
            //we take the picture readed form the camera and execute the add image in the background
            GlobalState.EXECUTOR.execute(new BasePicturesUriRequestRunnable3(this, path, state));
        }
	}

    void onCameraPictureReady(Uri path, AddPictureRequest state) {
        this.addPicture(path, state);
    }

    void onPictureReady(Picture picture, Uri uri, AddPictureRequest state) {
        this.addPictureToUI(picture, uri, state);
    }

    void onLibraryResult(AddPictureRequest state, IntentResult result) {
        // Only RESULT_OK is handled, and result.data is then dereferenced without a null check.
        if(result.resultCode == Activity.RESULT_OK) {
            Uri imageUri = result.data.getData();
            // Decoding the chosen image happens on the shared executor so that the UI thread is
            // not blocked.
            GlobalState.EXECUTOR.execute(new BasePicturesUriRequestRunnable6(this, imageUri, state));
        }
	}

    void onLibraryPictureReady(Uri uri, AddPictureRequest state) {
        this.addPicture(uri, state);
    }

    /**
     * The Void value is ignored. The null check covers a delete response that arrives after
     * onDestroyView has cleared the adapter.
     */
    void onPictureDeleted(Picture pic, Void ignored) {
        if (this.adapter == null) {
            return;
        }
        this.adapter.deletePicture(pic);
    }

	@Override
	public void onCreateView(View fragment, Bundle savedInstanceState) {
		super.onCreateView(fragment, savedInstanceState);

		// skippable screens show the bottom bar instead of the next button
		if (bottom != null) {
			bottom.setVisibility(View.GONE);
			next.setVisibility(View.VISIBLE);
			// When arguments are missing or have no skippable flag, the defaults set above stay:
			// the next button is visible and the bottom bar is hidden.
			if (getArguments() != null && getArguments().getBoolean("skippable", false)) {
				bottom.setVisibility(View.VISIBLE);
				next.setVisibility(View.GONE);
			}
		}
		text.setText(R.string.installation_pictures_text);

		next.setText(R.string.installation_pictures_upload);
		// getAdapter runs every time the view is created, and its result replaces any adapter kept
		// from an earlier view.
		adapter = getAdapter();
		images.setAdapter(adapter);
		LinearLayoutManager llm = new LinearLayoutManager(getContext());
		images.setLayoutManager(llm);
        DividerItemDecoration separator = new DividerItemDecoration(
                getContext(),
                llm.getOrientation()
        );
        // The divider uses the app's separator drawable, and its orientation is taken from the
        // layout manager, which is vertical by default.
        separator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.separator));
        images.addItemDecoration(separator);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the reference frees the adapter along with the view and makes later delete
		// responses return early in onPictureDeleted.
		adapter = null;
	}

	protected void setPictures(final List<Picture> list) {
		// A list that arrives before the UI is loaded is dropped rather than queued, so it has to
		// be set again once the view exists.
		if (!isUILoaded()) {
			return;
		}
		adapter.setPictures(list);
	}

    /**
     * Immutable purpose of a new picture. The two-argument form always means a DIAL picture for a
     * meter number and solar flag. The one-argument form takes any type, with meter 0 and solar
     * false. addPicture copies only type into the Picture.
     */
    public static class AddPictureRequest {
        public final PictureType type;
        public final int meter;
        public final boolean solar;

        public AddPictureRequest(int meter, boolean solar) {
            this.type = PictureType.DIAL;
            this.meter = meter;
            this.solar = solar;
        }

        public AddPictureRequest(PictureType type) {
            this.type = type;
            this.meter = 0;
            this.solar = false;
        }
    }

    @WorkerThread
    private void addPicture(final Uri path, final AddPictureRequest state) {
        // Decodes the Uri through BitmapUtil.resize with 512, then writes it as JPEG at quality 90
        // into memory, and logs the resulting byte count.
        Bitmap bitmap = BitmapUtil.resize(this.getContext(), path, 512);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        Logger.i((Object)this, "Recompressed file size: " + stream.size());

        // The Picture keeps both the compressed bytes and the decoded bitmap.
        final Picture picture = new Picture();
        picture.setImageData(stream.toByteArray());
        picture.setType(state.type);
        picture.setBitmap(bitmap);

        // Posted back to the UI thread because addPictureToUI is marked @UiThread.
        this.runOnUiThread(new BasePicturesPictureUriRunnable4(this, picture, path, state));
    }

    /**
     * Creates an empty .jpg named JPEG_, then the yyyyMMdd_HHmmss time, then an underscore and a
     * random suffix that createTempFile adds, in the app's external Pictures directory. If that
     * directory is null, createTempFile falls back to the system temp directory. An IOException is
     * logged and returns null, which ends addNew.
     */
    private File createImageFile() {
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            return File.createTempFile(imageFileName, ".jpg", this.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            Logger.e((Object)this, "Could not create picture file", e);
            return null;
        }
    }

}
