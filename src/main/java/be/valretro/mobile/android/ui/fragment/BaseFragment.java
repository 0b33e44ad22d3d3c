/*
 * Base fragment for the app's screens: it exposes the host as MainActivity and keeps the fragment
 * registered on OttoBus.INSTANCE only while resumed, registering in onResume and unregistering in
 * onPause.
 */
package be.valretro.mobile.android.ui.fragment;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import be.valretro.mobile.android.bus.OttoBus;
import be.valretro.mobile.android.ui.activity.MainActivity;

public class BaseFragment extends Fragment {
	@Nullable
	public final MainActivity getMainActivity() {
		// Returns null when detached, because getActivity() is then null.
		return (MainActivity) getActivity();
	}

	public FragmentManager getSupportFragmentManager() {
		return getActivity().getSupportFragmentManager();
	}

	@Override
	public void onPause() {
		super.onPause();
		OttoBus.INSTANCE.unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		OttoBus.INSTANCE.register(this);
	}
}
