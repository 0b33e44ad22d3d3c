/*
 * Computes target positions for six bells in a view that spans y from -1 to 1 and x from -viewBoxX
 * to viewBoxX. Consumption goes on top, with solar on the right and always-on on the left below
 * it; gas, water and solar-coin are then placed against those and clamped. Only the x and y of
 * each destPosition are written and z is kept, so the bells move toward these targets during their
 * own updates.
 */
package be.valretro.mobile.android.ui.custom.opengl;

public class BubbleLayout6 extends BubbleLayout {

    private final BellDrawable _consumptionBell;
    private final BellDrawable _solarBell;
    private final BellDrawable _alwaysOnBell;
    private final BellDrawable _gasBell;
    private final BellDrawable _waterBell;
    private final BellDrawable _solarCoinBell;

    public BubbleLayout6(BellDrawable consumptionBell, BellDrawable solarBell, BellDrawable alwaysOnBell, BellDrawable gasBell, BellDrawable waterBell, BellDrawable solarCoinBell) {
        _consumptionBell = consumptionBell;
        _solarBell = solarBell;
        _alwaysOnBell = alwaysOnBell;
        _gasBell = gasBell;
        _waterBell = waterBell;
        _solarCoinBell = solarCoinBell;
    }

    @Override
    public void layout(float viewBoxX, Vector3f eye) {
        // The two stacked rows take their diameters times 0.9, and the spare height is split above
        // and below. With every scale 0.3: (2 - 0.6*1.8)/2 = 0.46, plus 0.3 is 0.76, so y = 0.24,
        // and solarY below works out to -0.24.
        float consumptionY = 1f - (((2 - ((Math.max(_solarBell.destScale.y, _alwaysOnBell.destScale.y) + _consumptionBell.destScale.y) * 2 * 0.9f)) / 2f) + _consumptionBell.destScale.y);
        if (Math.abs(consumptionY - _consumptionBell.destPosition.y) > 0.001f) {
            _consumptionBell.destPosition.set(_consumptionBell.destPosition.x, consumptionY, _consumptionBell.destPosition.z);
        }
        float solarY = (2 - ((_solarBell.destScale.y + _consumptionBell.destScale.y) * 2 * 0.9f)) / 2 + _solarBell.destScale.y - 1;
        // The same split is applied across the width 2*viewBoxX. With viewBoxX 0.6 and both x
        // scales 0.3, solar goes to x 0.24 and always-on to -0.24. Both x values are written only
        // when solarY moves by more than 0.001.
        float solarX = viewBoxX - (((2 * viewBoxX - ((_solarBell.destScale.x + _alwaysOnBell.destScale.x) * 2 * 0.9f)) / 2) + _solarBell.destScale.x);
        float alwaysOnX = -viewBoxX + (((2 * viewBoxX - ((_solarBell.destScale.x + _alwaysOnBell.destScale.x) * 2 * 0.9f)) / 2) + _alwaysOnBell.destScale.x);
        if (Math.abs(solarY - _solarBell.destPosition.y) > 0.001) {
            _solarBell.destPosition.set(solarX, solarY, _solarBell.destPosition.z);
            _alwaysOnBell.destPosition.set(alwaysOnX, solarY, _alwaysOnBell.destPosition.z);
        }

        // This is half the width seen through a 65 degree field at the eye's distance from z 0.15,
        // about 0.54 when eye.z is 1. Clamped at 0, it widens the limits that gas and water may
        // reach.
        float zOffset = (float) Math.tan(Math.toRadians(65f / 2)) * (eye.z - 0.15f);
        float xBound = Math.max(0, zOffset);

        float gasX = Math.max(-0.25f - xBound, _consumptionBell.destPosition.x - _gasBell.destScale.x - (_consumptionBell.destScale.x) - 0.0f);
        float gasY = Math.min(0.4f + xBound, _consumptionBell.destPosition.y + _gasBell.destScale.y + 0.1f);
        float waterX = Math.min(0.25f + xBound, _solarBell.destPosition.x + _waterBell.destScale.x + (_solarBell.destScale.x) + 0.0f);
        float waterY = Math.max(-0.4f - xBound, _solarBell.destPosition.y - _waterBell.destScale.y - 0.1f);
        _gasBell.destPosition.set(gasX, gasY, _gasBell.destPosition.z);
        _waterBell.destPosition.set(waterX, waterY, _waterBell.destPosition.z);
        _solarCoinBell.destPosition.set(-consumptionY, waterY, _solarCoinBell.destPosition.z);
    }
}
