/*
 * Abstract base for screens shown by MainActivity, typed by the result T it can return. The
 * constructor's flags are read as FLAG_* bits for root, menu, location and back-skip behaviour.
 * Navigation, dialog and intent calls are passed to the hosting MainActivity. While the fragment
 * is detached, load, skipTo, skipToNewTask and finishWithResult store the request in fields
 * instead, and onResume replays it once the activity is back. The request id read from the
 * arguments decides whether finishing goes back or delivers a result.
 */
package be.valretro.mobile.android.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.MenuRes;
import android.support.annotation.StringRes;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.api.ValretroAPI;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.ui.activity.IntentResult;
import be.valretro.mobile.android.ui.activity.MainActivity;
import be.valretro.mobile.android.ui.dialog.AbstractResultBottomDialog;
import be.valretro.mobile.android.ui.dialog.AbstractResultDialog;

import rx.Observable;

public abstract class MainFragment<T> extends BaseFragment {
	public int id;
	private final int flags;
	private final String location;
	@StringRes
	private final int title;
	/**
	 * Zero means the screen was not opened for a result; onCreate reads it from the "requestId"
	 * argument.
	 */
	private int requestId = 0;
	/**
	 * A finish requested while detached, kept with its result until onResume replays it.
	 */
	private boolean finished = false;
	private T finishWithObject = null;
	/**
	 * Set true in onCreate and false after onSaveInstanceState.
	 */
	private boolean isCommitAllowed = false;
	/**
	 * Navigation queued while detached: pendingSkip chooses skipping over loading and
	 * pendingNewTask the new-task form. All three are reset together after replay.
	 */
	private MainFragment<?> pendingLoad = null;
	private boolean pendingSkip = false;
	private boolean pendingNewTask = false;

	public MainFragment(int flags, String location, @StringRes int title) {
		this.flags = flags;
		this.location = location;
		this.title = title;
	}

	public void closeDialog(AbstractResultDialog<?> dialog) {
		MainActivity activity = getMainActivity();
		if(activity != null)
			activity.closeDialog(dialog);
	}

	/**
	 * When detached this returns an error Observable instead of throwing, so callers get the
	 * failure through onError.
	 */
	public <U> Observable<U> dialogForResult(AbstractResultBottomDialog<U> dialog) {
		MainActivity activity = getMainActivity();
		if (activity == null)
			return Observable.error(new IllegalStateException("Fragment not bound to an activity"));
		return activity.dialogForResult(this, dialog);
	}

	public <U> Observable<U> dialogForResult(AbstractResultDialog<U> dialog) {
		MainActivity activity = getMainActivity();
		if (activity == null)
			return Observable.error(new IllegalStateException("Fragment not bound to an activity"));
		return activity.dialogForResult(this, dialog);
	}

	public boolean doesSupportLandscape() {
		return false;
	}

	/**
	 * With requestId 0 the result is dropped and the screen is closed through the activity's back
	 * handling. Otherwise the activity receives the request id and the result.
	 */
	public void finishWithResult(T result) {
		MainActivity activity = getMainActivity();
		if(activity == null) {
			this.finished = true;
			this.finishWithObject = result;
			return;
		}
		if(requestId == 0) {
			activity.onBackPressed();
		} else {
			activity.finishWithResult(requestId, result);
		}
	}

	public ValretroAPI getAPI() {
		return ValretroApp.getAsyncAPI();
	}

	public String getLocation() {
		return location;
	}

	@MenuRes
	public int getOptionsMenu() {
		return 0;
	}

	public ServiceLocation getServiceLocation() {
		return GlobalState.getServiceLocation();
	}

	public int getServiceLocationId() {
		ServiceLocation serviceLocation = GlobalState.getServiceLocation();
		// Returns 0 when no location is selected; the id is cast to int.
		return serviceLocation == null ? 0 : (int) serviceLocation.getId();
	}

	public int getTaskId() {
		return requestId;
	}

	public String getTitle() {
		return getString(title);
	}

	public boolean hasMenu() {
		// Example: flags 0x03 (ROOT and NO_MENU) gives 0x03 & 0x02 = 2, which is nonzero, so this
		// returns false.
		return (flags & FLAG_NO_MENU) == 0;
	}

	public boolean isRoot() {
		return (flags & FLAG_ROOT) > 0;
	}

	public void launchBrowser(String uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(uri));
		startActivity(intent);
	}

	public final void load(MainFragment<T> fragment) {
		MainActivity activity = getMainActivity();
		// A later request while detached replaces any earlier queued one.
		if(activity == null) {
			this.pendingLoad = fragment;
			this.pendingSkip = false;
			this.pendingNewTask = false;
		}
		else
			activity.load(fragment);
	}

	public <U> Observable<U> loadForResult(PageFragment<U> fragment) {
		MainActivity mainActivity = getMainActivity();
		if (mainActivity == null)
			return Observable.error(new IllegalStateException("Fragment not bound to an activity"));
		return mainActivity.loadForResult(this, fragment);
	}

	public boolean needsServiceLocation() {
		// True when FLAG_LOCATION is clear: flags 0 gives true, and flags 0x04 gives false.
		return (flags & FLAG_LOCATION) == 0;
	}

	public boolean needsWebSocket() {
		return false;
	}

	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.isCommitAllowed = true;
		super.onCreate(savedInstanceState);

		// Arguments are optional; if they are missing, or hold no "requestId", the id stays 0.
		if(getArguments() != null)
			this.requestId = getArguments().getInt("requestId", 0);
	}

	@Override
	public void onResume() {
		// The fragment becomes the activity's current one before super registers it on the bus and
		// before queued requests are replayed.
		getMainActivity().setCurrentFragment(this);
		super.onResume();
		if(pendingLoad != null) {
			// Replays the queued navigation with its stored skip and new-task choices; the fields
			// are then cleared, so it runs once.
			getMainActivity().load(pendingLoad, pendingSkip, pendingNewTask);
			pendingLoad = null;
			pendingSkip = false;
			pendingNewTask = false;
		}
		if(finished) {
			// Cleared before the call so the deferred finish runs only once.
			finished = false;
			finishWithResult(finishWithObject);
			finishWithObject = null;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		this.isCommitAllowed = false;
	}

	public Observable<IntentResult> runIntentWithResult(Intent intent) {
		MainActivity mainActivity = getMainActivity();
		if(mainActivity == null)
			return Observable.error(new IllegalStateException("Fragment not bound to an activity"));
		return mainActivity.runIntentWithResult(intent);
	}

	public void runOnUiThread(Runnable runnable) {
		MainActivity mainActivity = getMainActivity();
		if(mainActivity == null)
			return;
		mainActivity.runOnUiThread(runnable);
	}

	public void runOnWorkerThread(Runnable runnable) {
		// Runs the runnable off the main thread on GlobalState.EXECUTOR. Nothing is posted back,
		// so any UI work must go through runOnUiThread.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				runnable.run();
				return null;
			}
		}.executeOnExecutor(GlobalState.EXECUTOR);
	}

	public void showDialog(AbstractResultDialog<?> dialog) {
		MainActivity activity = getMainActivity();
		if(activity == null)
			return;

		// Subscribes with no handlers, so the dialog's result is ignored.
		activity.dialogForResult(this, dialog).subscribe();
	}

	public boolean skipBack() {
		return (flags & FLAG_SKIP) > 0;
	}

	public void skipTo(MainFragment<T> fragment) {
		// Queues a skip, not a plain load, for replay in onResume.
		if(getMainActivity() == null) {
			this.pendingLoad = fragment;
			this.pendingSkip = true;
			this.pendingNewTask = false;
		}
		else
			getMainActivity().skipTo(fragment, false);
	}

	public void skipToNewTask(MainFragment<?> fragment) {
		if(getMainActivity() == null) {
			this.pendingLoad = fragment;
			this.pendingSkip = true;
			this.pendingNewTask = true;
		}
		else
			getMainActivity().skipTo(fragment, true);
	}

	/**
	 * Bit flags, combined with | for the constructor's flags argument.
	 */
	static public final int FLAG_ROOT = 0x01;
	static public final int FLAG_NO_MENU = 0x02;
	static public final int FLAG_LOCATION = 0x04;
	static public final int FLAG_SKIP = 0x08;
}
