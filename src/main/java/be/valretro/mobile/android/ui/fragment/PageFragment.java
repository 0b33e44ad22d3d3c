/*
 * Abstract MainFragment that inflates its layout resource, binds ButterKnife fields to it and
 * passes the view to the onCreateView(View, Bundle) hook, releasing the binding in onDestroyView.
 * The three-argument constructor uses flags 0.
 */
package be.valretro.mobile.android.ui.fragment;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class PageFragment<T> extends MainFragment<T> {
	private final int layout;
	private Unbinder unbinder;

	public PageFragment(String location, @StringRes int title, @LayoutRes int layout) {
		this(0, location, title, layout);
	}

	public PageFragment(int flags, String location, @StringRes int title, @LayoutRes int layout) {
		super(flags, location, title);

		this.layout = layout;
	}

	public boolean isUILoaded() {
		return unbinder != null;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(layout, container, false);

		// Binding happens before the hook runs, so overrides of the hook can use their bound
		// views; overrides must call super.
		unbinder = ButterKnife.bind(this, view);
		onCreateView(view, savedInstanceState);

		return view;
	}

	@CallSuper
	public void onCreateView(View view, Bundle savedInstanceState) {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		unbinder.unbind();
		unbinder = null;
	}
}
