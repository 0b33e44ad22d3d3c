/*
 * Stateless rx Func2 that casts both inputs to String and returns whatever
 * LeafFirmwareUpgradeFragment.access$3000 returns for them.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import rx.functions.Func2;

final class LeafFirmwareUpgradeStringFunc2 implements Func2 {

	private Object invoke(Object obj, Object obj2) {
        // Argument order is kept; a non-String input throws ClassCastException.
        return LeafFirmwareUpgradeFragment.access$3000((String) obj, (String) obj2);
    }

	public LeafFirmwareUpgradeStringFunc2() {
	}

	@Override
	public Object call(Object obj, Object obj2) {
		return invoke(obj, obj2);
	}

}
