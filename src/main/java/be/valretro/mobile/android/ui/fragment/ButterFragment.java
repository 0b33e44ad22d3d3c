/*
 * Abstract fragment that inflates the layout resource given to its constructor, binds its
 * ButterKnife fields to the new view, then hands the view to a subclass hook; the binding is
 * released when the view is destroyed.
 */
package be.valretro.mobile.android.ui.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class ButterFragment extends BaseFragment {
	private final int layout;
	private Unbinder unbinder;

	public ButterFragment(@LayoutRes int layout) {
		this.layout = layout;
	}

	/**
	 * True only between onCreateView and onDestroyView, since the unbinder is set on creation and
	 * cleared on destruction.
	 */
	public boolean isUILoaded() {
		return unbinder != null;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(layout, container, false);
		unbinder = ButterKnife.bind(this, view);
		onCreateView(view, savedInstanceState);

		return view;
	}

	public void onCreateView(View view, Bundle savedInstanceState) {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		unbinder.unbind();
		unbinder = null;
	}
}
