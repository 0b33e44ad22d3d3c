package be.valretro.mobile.android.ui.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.MainFragment;
import be.valretro.mobile.android.util.Logger;

import java.util.Stack;

/**
 * Keeps screenStack in step with the fragment manager, matching entries by the commit id stored in
 * fragment.id.
 */
public class MainActivityBackStack {
	/**
	 * This stack represents the back "stack" of the main screen, whereas
	 * the fragment manager's stack contains all loaded fragments.
	 */
	private final Stack<MainFragment<?>> screenStack = new Stack<>();
	private final FragmentManager fragmentManager;

	public MainActivityBackStack(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	private void applyAnimations(FragmentTransaction transaction, MainFragment<?> fragment) {
		if (fragment.isRoot()) {
			transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
		} else {
			transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
		}
	}

	private boolean contains(int id) {
		for (int i = screenStack.size() - 1; i >= 0; i--) {
			MainFragment<?> fragment = screenStack.get(i);

			if (fragment.id == id) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Drops the current screen; the manager is popped back to the screen beneath only if one
	 * remains.
	 */
	public void back() {
		if (screenStack.isEmpty()) {
			return;
		}

		screenStack.pop();

		if (!screenStack.isEmpty()) {
			backTo(screenStack.peek().id);
		}
	}

	/**
	 * Flag 0 pops the entries above id but keeps id itself, so that screen shows again. An id not
	 * on screenStack is still handed to the manager.
	 */
	public void backTo(int id) {
		if (contains(id)) {
			// Pop until the given fragment
			// That fragment stays at the top of the stack because it stays on the fragment manager
			while (screenStack.peek().id != id) {
				screenStack.pop();
			}
		} else {
			Logger.i(this, "Fragment ID not found on back stack");
		}

		fragmentManager.popBackStack(id, 0);
	}

	/**
	 * Keeps the last, topmost match. With no match id stays 0 and backTo(0) is called.
	 */
	public void goBackToFragmentOfClass(Class fragmentClass) {
		// Find the last occurrence of the requested fragment type
		int id = 0;

		for (int i = 0; i < screenStack.size(); i++) {
			MainFragment<?> fragment = screenStack.get(i);

			if (fragment.getClass().equals(fragmentClass)) {
				id = fragment.id;
			}
		}

		backTo(id);
	}

	public boolean isEmpty() {
		return screenStack.isEmpty();
	}

	public void load(MainFragment<?> fragment, boolean skipBackStack) {
		// Skipped fragments never reach screenStack, so the skipBack screen stays on top and every
		// later load is skipped until it is popped.
		if (!screenStack.isEmpty() && screenStack.peek().skipBack()) {
			// If the active fragment skips the back stack, the new fragment skips it too
			skipBackStack = true;
		}

		FragmentTransaction transaction = fragmentManager.beginTransaction();

		applyAnimations(transaction, fragment);
		transaction.replace(R.id.activity_main_content, fragment, "main");
		transaction.addToBackStack(fragment.getClass().getSimpleName());
		// commit() returns the back stack id because addToBackStack was called; backTo depends on
		// it.
		fragment.id = transaction.commit();

		// Do not add the fragment to our own back stack if it should be skipped
		if (!skipBackStack) {
			screenStack.push(fragment);
		}
	}
}
