/*
 * Draws an animated OpenGL ES 2.0 scene of bubbles for the current service location: live
 * electricity consumption, solar, always-on power, gas, water and an optional solarcoin bubble,
 * plus a text label for the latest appliance event. GLSurfaceView drives it through
 * onSurfaceCreated, which builds the bubbles from GlobalState meta info, onSurfaceChanged, which
 * sets viewport and projection, and onDrawFrame, which animates and draws the depth-sorted
 * drawables. Data arrives through the update methods and touches through clickedAt, longClickedAt
 * and pinch. Taps cycle the labels between live watts, hourly cost and thirty-day totals, and
 * showAppliancePower splits consumption into per-appliance bubbles.
 */
package be.valretro.mobile.android.ui.custom;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.api.ValretroAPI;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.ApplianceLoadMetaInfo;
import be.valretro.mobile.android.model.ApplianceMetaInfo;
import be.valretro.mobile.android.model.AppliancePower;
import be.valretro.mobile.android.model.ConsumptionType;
import be.valretro.mobile.android.model.GraphDetailTotals;
import be.valretro.mobile.android.model.RateDetail;
import be.valretro.mobile.android.model.SensorChannel;
import be.valretro.mobile.android.model.SensorChannelUnit;
import be.valretro.mobile.android.model.SensorUsageTotalsList;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.model.ServiceLocationSensor;
import be.valretro.mobile.android.model.ValretroMonitorTypeEnum;
import be.valretro.mobile.android.model.socket.messages.ApplianceMessage;
import be.valretro.mobile.android.model.socket.messages.ApplianceState;
import be.valretro.mobile.android.model.socket.messages.RealtimeFroggeeData;
import be.valretro.mobile.android.model.socket.messages.RealtimeMessage;
import be.valretro.mobile.android.model.socket.messages.channels.RealTimeValuesChannel;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.custom.opengl.AbstractDrawable;
import be.valretro.mobile.android.ui.custom.opengl.BallTexture;
import be.valretro.mobile.android.ui.custom.opengl.BellDrawable;
import be.valretro.mobile.android.ui.custom.opengl.BubbleLayout;
import be.valretro.mobile.android.ui.custom.opengl.BubbleLayoutEmpty;
import be.valretro.mobile.android.ui.custom.opengl.LoadBellDrawable;
import be.valretro.mobile.android.ui.custom.opengl.MyMatrix;
import be.valretro.mobile.android.ui.custom.opengl.ValretroGLContext;
import be.valretro.mobile.android.ui.custom.opengl.TextDrawable;
import be.valretro.mobile.android.ui.custom.opengl.Vector3f;
import be.valretro.mobile.android.util.LocaleUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * As a GLSurfaceView.Renderer, its three overridden callbacks run on the view's rendering thread,
 * which is why the shared drawable list is locked both there and in the public methods that change
 * it.
 */
public class ValretroGLRenderer implements GLSurfaceView.Renderer {

    /**
     * The four formatters capture the default locale when the class loads, and the static block
     * fixes their fraction digits; in an English locale 1234.5678 prints as 1,235, 1,234.6,
     * 1,234.57 and 1,234.568.
     */
    private static final DecimalFormat CURRENCY_FORMATTER_ROUNDED = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.getDefault());
    private static final DecimalFormat DECIMALS_1 = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.getDefault());
    private static final DecimalFormat DECIMALS_2 = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.getDefault());
    private static final DecimalFormat DECIMALS_3 = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.getDefault());
    /**
     * Every drawable on screen, kept sorted by ascending z through addDrawable; the list object
     * itself is the lock for each change and for each frame's update and draw.
     */
    private final List<AbstractDrawable> drawables = new ArrayList<>();
    private final ServiceLocation serviceLocation;
    private final ServiceLocationMetaInfo serviceLocationMetaInfo;
    private final Currency currency;
    // vector with absolute camera position
    private final Vector3f camPosition = new Vector3f(0, 0, 0);
    /**
     * Target the camera eases toward each frame; setCamPosition moves both vectors at once, while
     * didSelectEmptySpace changes only this one so the camera glides back.
     */
    private final Vector3f destCamPosition = new Vector3f(0, 0, 0);
    /**
     * Filled in onSurfaceChanged and multiplied with viewMatrix on each frame.
     */
    private final float[] projectionMatrix = new float[16];
    private final float[] viewMatrix = new float[16];
    /**
     * True while the appliance breakdown from showAppliancePower is shown; cleared when
     * didSelectEmptySpace restores the overview.
     */
    public boolean canGoBack = false;
    /**
     * Which labels the main bells show: 0 live watts, 1 hourly cost from current rates, 2
     * thirty-day totals; clickedAt cycles it and updateRealTimeValues refreshes labels only in
     * modes 0 and 1.
     */
    private int displayMode = 0;
    /**
     * Surface size in pixels, zero until onSurfaceChanged; onDrawFrame neither animates nor draws
     * while either is zero.
     */
    private float width, height;
    private Context context;
    /**
     * Time of the last frame in seconds from System.nanoTime; zero means no frame has run yet.
     */
    private float previousTime = 0;
    private ValretroGLContext glContext;
    private BubbleLayout layout;
    // different balls
    private BellDrawable centralBubble;
    private BellDrawable solarcoinBell;
    private BellDrawable consumptionBell;
    private BellDrawable solarBell;
    private BellDrawable alwaysOnBell;
    private BellDrawable gasBell;
    private BellDrawable waterBell;
    /**
     * True while the load bells built by showAppliancePower are on screen; loadBellDrawables holds
     * them and is null before the first breakdown and after each de-explode.
     */
    private boolean exploded;
    private List<BellDrawable> loadBellDrawables;
    private TextDrawable eventText;
    /**
     * Defaults used for gas and water formatting until setupDrawables reads each sensor channel's
     * unit and pulse count.
     */
    private SensorChannelUnit gasUnit = SensorChannelUnit.LITER;
    private SensorChannelUnit waterUnit = SensorChannelUnit.LITER;
    private int gasPulse = 1;
    private int waterPulse = 1;
    private List<ApplianceMetaInfo> metaInfo;
    /**
     * Load id to load meta, built by updateMetaInfo; it stays null until that call, so breaking
     * down appliance messages needs it first.
     */
    private Map<Integer, ApplianceLoadMetaInfo> appliancesMetaInfo;
    /**
     * Latest appliance message; showAppliancePower and longClickedAt do nothing until one has
     * arrived.
     */
    private ApplianceMessage lastMessage;
    /**
     * Set by the first accepted real-time message and never cleared; from then on lastPowerValue
     * comes only from real-time data and updateConsumption shows real watts instead of
     * placeholders.
     */
    private boolean hasReceivedValues = false;
    private int lastPowerValue;
    private int lastSolarPower;
    private int lastAlwaysOnPower;
    private double lastGas;
    private double lastWater;
    private RealtimeMessage lastRealTimeMessage;
    private RendererReadyListener rendererReadyListener;
    /**
     * Makes onRendererReady fire only once, after the first call to onDrawFrame.
     */
    private boolean rendererWasReady = false;
    private BubbleListener mBubbleListener;

    static {
        CURRENCY_FORMATTER_ROUNDED.setMinimumFractionDigits(0);
        CURRENCY_FORMATTER_ROUNDED.setMaximumFractionDigits(0);
        DECIMALS_1.setMinimumFractionDigits(1);
        DECIMALS_1.setMaximumFractionDigits(1);
        DECIMALS_2.setMinimumFractionDigits(2);
        DECIMALS_2.setMaximumFractionDigits(2);
        DECIMALS_3.setMinimumFractionDigits(3);
        DECIMALS_3.setMaximumFractionDigits(3);
    }

    /**
     * Reads the service location and its meta info from GlobalState once; GlobalState must already
     * hold a location, since getCurrency is called on it directly.
     */
    public ValretroGLRenderer(Context context, ValretroGLSurfaceView rendererReadyListener) {
        this.context = context;
        this.rendererReadyListener = rendererReadyListener;
        serviceLocation = GlobalState.getServiceLocation();
        serviceLocationMetaInfo = GlobalState.getServiceLocationMetaInfo();
        currency = serviceLocation.getCurrency();
    }

    /**
     * Turns an appliance message into one AppliancePower per state that draws power and whose load
     * id maps to a load with attached appliance meta; states with power 0 or an unknown load id
     * are dropped. Load ids are narrowed to int to match the Integer keys updateMetaInfo stores.
     */
    private List<AppliancePower> buildAppliancePowers(ApplianceMessage message) {
        List<AppliancePower> appliancePowers = new ArrayList<>();

        for (ApplianceState state : message.getApplianceStates()) {
            if (state.getPower() != 0 && appliancesMetaInfo.get((int) state.getLoadId()) != null && appliancesMetaInfo.get((int) state.getLoadId()).getApplianceMetaInfo() != null) {
                ApplianceLoadMetaInfo meta = appliancesMetaInfo.get((int) state.getLoadId());

                AppliancePower appliancePower = new AppliancePower(meta.getApplianceMetaInfo().getApplianceId(), state.getPower(), meta.getLabel());
                appliancePowers.add(appliancePower);
            }
        }
        return appliancePowers;
    }

    /**
     * Pairs every channel of the last real-time message with every known load whose appliance sits
     * on that channel number, adding an entry when the channel's active power is nonzero. A
     * channel shared by two loads yields two entries with the same power, and active power is
     * truncated to whole watts, so 152.8 becomes 152.
     */
    private List<AppliancePower> buildChannelPowers() {
        List<AppliancePower> appliancePowers = new ArrayList<>();

        for (RealTimeValuesChannel channel : lastRealTimeMessage.getChannels()) {
            for (ApplianceLoadMetaInfo loadMetaInfo : appliancesMetaInfo.values()) {
                if (channel.getNumber() == loadMetaInfo.getApplianceMetaInfo().getChannel() && channel.getActivePower() != 0) {
                    AppliancePower appliancePower = new AppliancePower(loadMetaInfo.getApplianceMetaInfo().getApplianceId(), (int) channel.getActivePower(), loadMetaInfo.getApplianceMetaInfo().getLabel());
                    appliancePowers.add(appliancePower);
                }
            }
        }
        return appliancePowers;
    }

    /**
     * calculates the time in seconds since the previous frame (0 on the first frame)
     */
    private float calculateTimeInterval() {
        float timeInterval = 0;
        if (previousTime == 0) {
            // no previous frame yet
            timeInterval = previousTime;
        } else {
            // Example: frames at 10.000 s and 10.016 s give 0.016; the first call returns 0, which
            // updateWithTimeInterval pads to a 33 ms step.
            timeInterval = System.nanoTime() / 1000000000.0f - previousTime;
        }
        previousTime = System.nanoTime() / 1000000000.0f;
        return timeInterval;
    }

    /**
     * Collects first and removes afterwards, since removing inside the for-each would throw
     * ConcurrentModificationException; each dead drawable releases its GL resources before leaving
     * the list. It runs inside the frame, under the drawables lock, on the rendering thread.
     */
    private void cleanUpDeadDrawables() {
        List<AbstractDrawable> deadDrawables = new ArrayList<>();
        for (AbstractDrawable drawable : drawables) {
            if (drawable.isDead()) {
                deadDrawables.add(drawable);
                drawable.tearDownGL();
            }
        }
        drawables.removeAll(deadDrawables);
    }

    /**
     * Hit test that maps a touch in pixels to normalized coordinates, x within plus or minus the
     * aspect ratio and y from -1 at the bottom to 1 at the top. On a 1080 by 1920 surface the
     * ratio is 0.5625, a tap at (1080, 0) gives x 0.5625 and y 1, and the centre gives (0, 0).
     * Callers must hold the drawables lock.
     */
    private AbstractDrawable detectDrawable(float clickX, float clickY) {
        // window coordinates to ortho, x scaled by the aspect ratio
        float ratio = Math.abs(width / height);
        float x = -ratio + ratio * 2 * (clickX / width);
        float y = 1 - 2 * (clickY / height);

        // to modelview: focal length of the perspective projection
        float f = 1.0f / (float) Math.tan(0.5672320127487183);

        // Returns the first bell that contains the point; the list is sorted by ascending z, so
        // where bells overlap, the one with the more negative z is found first.
        for (AbstractDrawable dr : drawables) {
            if (dr instanceof BellDrawable) {
                BellDrawable d = (BellDrawable) dr;
                // Bells faded to alpha 0.1 or less, such as those hidden by showAppliancePower,
                // cannot be hit.
                if (d.getAlpha() > 0.1) {
                    // Negative for bells in front of the camera; scaling the normalized point by
                    // it and dividing by f places the tap at the bell's depth. Example: a bell at
                    // z -0.9, camera at 0 and tap x 0.5 give 0.9 times 0.5 divided by 1.57, about
                    // 0.29.
                    float walkAmountInZ = ((d.getPosition().z - camPosition.z));

                    // Square of half-size scale around the bell's centre, shifted into
                    // camera-relative space; a bell at (0, 0) with scale 0.2 spans -0.2 to 0.2 on
                    // both axes, so the 0.29 above misses it.
                    RectF aRect = new RectF((d.getPosition().x - d.getScale().x) - camPosition.x, (d.getPosition().y - d.getScale().y) - camPosition.y,
                            ((d.getPosition().x - d.getScale().x) - camPosition.x) + (2 * d.getScale().x), ((d.getPosition().y - d.getScale().y) - camPosition.y) + (2 * d.getScale().y));
                    if (aRect.contains(-walkAmountInZ * x / f, -walkAmountInZ * y / f)) {
                        return d;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Precision follows unit and pulse count: cubic metres always get three decimals (1.2 shows as
     * 1.200), otherwise pulse 1 truncates to whole units (12.9 shows as 12), pulse 100 or more
     * gets two decimals, and any other pulse, 10 or 0 included, gets one. The unit's own text
     * follows after a space.
     */
    private String formatFroggeeValue(double value, int pulse, SensorChannelUnit unit) {
        if (unit == SensorChannelUnit.CUBIC_METER) {
            return DECIMALS_3.format(value) + " " + unit.unit;
        } else {
            if (pulse == 1) {
                return Integer.toString((int) value) + " " + unit.unit;
            } else if (pulse >= 100) {
                return DECIMALS_2.format(value) + " " + unit.unit;
            } else {
                return DECIMALS_1.format(value) + " " + unit.unit;
            }
        }
    }

    /**
     * Searches metaInfo for the load whose id equals the state's load id and builds an Appliance
     * with that appliance's label, type label and type; the first match wins, and null comes back
     * when no load matches. Needs metaInfo from updateMetaInfo.
     */
    private Appliance getApplianceFromStateArray(ApplianceState deltaState) {
        Appliance a = null;
        ApplianceLoadMetaInfo loadMetaInfos[];
        for (ApplianceMetaInfo metaInfo : metaInfo) {
            loadMetaInfos = metaInfo.getLoads();
            for (ApplianceLoadMetaInfo thisLoadMetaInfo : loadMetaInfos) {
                if (deltaState.getLoadId() == thisLoadMetaInfo.getId()) {
                    a = new Appliance();
                    a.setLabel(metaInfo.getLabel());
                    a.setTypeLabel(metaInfo.getTypeLabel());
                    a.setType(metaInfo.getType());
                    break;
                }
            }
            // The inner break only ends the loop over loads; this check ends the loop over
            // appliances.
            if (a != null) {
                break;
            }
        }
        return a;
    }

    /**
     * Ascending z puts drawables with more negative z first in the list, so they are drawn first;
     * with blending on, later drawables blend over earlier ones.
     */
    static int compareByDepth(AbstractDrawable one, AbstractDrawable two) {
        return Float.compare(one.getPosition().z, two.getPosition().z);
    }

    /**
     * Set a new "muzzle"/"viewer" position.
     *
     * @param pos The position
     */
    private void setCamPosition(Vector3f pos) {
        // Setting both vectors makes the move instant, because updateWithTimeInterval then finds
        // no distance to ease over.
        camPosition.set(pos);
        destCamPosition.set(pos);
    }

    /**
     * Builds only the bells the location's meta info calls for, in a fixed order: consumption,
     * solar and always-on together, then gas, water and solarcoin. The first one built becomes
     * centralBubble, so a site with only gas and water centres on gas. The number after each
     * texture is the starting power; for the three electricity bells updateConsumption reuses it
     * as a placeholder.
     */
    private void setupDrawables() {
        List<BellDrawable> bells = new ArrayList<>();

        if (serviceLocation.hasValretro()) {
            consumptionBell = new BellDrawable(glContext, BallTexture.CONSUMPTION, 2500, R.string.bubble_text, context.getString(R.string.gwm_gen_Live), R.drawable.icn_electricity_white);
            consumptionBell.setPosition(0f, 0.0f, -0.9f);
            consumptionBell.setLabel(context.getString(R.string.bubble_empty_text));
            bells.add(consumptionBell);

            solarBell = new BellDrawable(glContext, BallTexture.SOLAR, 800, R.string.bubble_text, context.getString(R.string.gwm_gen_Live), R.drawable.icn_solar_white);
            solarBell.setPosition(0.1f, 0.4f, -0.88f);
            solarBell.setLabel(context.getString(R.string.bubble_empty_text));
            bells.add(solarBell);

            alwaysOnBell = new BellDrawable(glContext, BallTexture.ALWAYS_ON, 100, R.string.bubble_text, context.getString(R.string.opengl_always_on), R.drawable.icn_electricity_white);
            alwaysOnBell.setPosition(-0.3f, -0.4f, -0.85999995f);
            alwaysOnBell.setLabel(context.getString(R.string.bubble_empty_text));
            bells.add(alwaysOnBell);
        }

        if (serviceLocationMetaInfo.hasGas()) {
            gasBell = new BellDrawable(glContext, BallTexture.GAS, 4, R.string.bubble_text_gas, context.getString(R.string.consumption_today), R.drawable.icn_gas_white);
            gasBell.setPosition(-0.5f, 0.4f, -0.84f);
            gasBell.setLabel("---");
            bells.add(gasBell);
        }

        if (serviceLocationMetaInfo.hasWater()) {
            waterBell = new BellDrawable(glContext, BallTexture.WATER, 200, R.string.bubble_text_water, context.getString(R.string.consumption_today), R.drawable.icn_water_white);
            waterBell.setPosition(0.5f, -0.4f, -0.91999996f);
            waterBell.setLabel("---");
            bells.add(waterBell);
        }
        // Shown for solar sites when DataContext.getSolarCoinBubble returns true; sites already
        // earning solarcoins show the amount earned formatted as currency, the others a discover
        // title.
        if (serviceLocationMetaInfo.hasSolar() && DataContext.getSolarCoinBubble()) {
            String label = context.getString(R.string.solarcoin_bubble_title);
            int title = R.string.solarcoin_discover;
            if (serviceLocationMetaInfo.hasSolarCoin()) {
                title = R.string.solarcoin_bubble_title;
                label = LocaleUtil.formatCurrency(serviceLocationMetaInfo.getSolarCoinsEarned());
            }
            solarcoinBell = new BellDrawable(glContext, BallTexture.SOLARCOIN, 200, title, label, R.drawable.icn_solarcoin_bubble);
            solarcoinBell.setPosition(-0.5f, 0.4f, -0.91999996f);
            bells.add(solarcoinBell);

        }

        //gas and water uom
        ServiceLocationSensor[] sensors = serviceLocationMetaInfo.getSensors();
        // If several channels are gas or water, the last one scanned sets the unit and pulse
        // count; pulses are truncated to int, so a fractional count such as 0.5 becomes 0 and
        // lands in formatFroggeeValue's one-decimal branch.
        for (ServiceLocationSensor sensor : sensors) {
            for (SensorChannel channel : sensor.getChannels()) {
                if (channel.isGas()) {
                    gasUnit = channel.getUom();
                    gasPulse = (int) channel.getPulses();
                } else if (channel.isWater()) {
                    waterUnit = channel.getUom();
                    waterPulse = (int) channel.getPulses();
                }
            }
        }

        // label showing the latest appliance event
        eventText = new TextDrawable(glContext, "", 60);
        // At z -0.94 the label sorts before every bell, so it draws first until
        // didSelectEmptySpace or showAppliancePower moves it.
        eventText.setPosition(0, 0, -0.94f);
        eventText.setScale(0.5f, 0.5f, 1.0f);
        addDrawable(eventText);

        // layout is called on every frame, so a site without bells gets the empty singleton rather
        // than null.
        if (bells.isEmpty()) {
            layout = BubbleLayoutEmpty.INSTANCE; //no bubbles to lay out
        } else {
            // the first bell is the central one
            centralBubble = bells.get(0);
            for (BellDrawable bell : bells) {
                addDrawable(bell);
            }
            layout = BubbleLayout.forBubbles(bells);
        }
    }

    /**
     * Requests daily totals with an offset of -30, one call for electricity costs and one for
     * sensor totals; each reply overwrites labels through updateElectricityLabels or
     * updateSensorTotalsLabels. The callbacks do not check displayMode, so a reply that arrives
     * after the mode has moved on still rewrites the labels.
     */
    private void update30Days() {
        ValretroAPI valretroAPI = ValretroApp.getAsyncAPI();
        final String currencySymbol = serviceLocation.getCurrencySymbol();

        valretroAPI.getGraphTotalCosts(GlobalState.getServiceLocation().getId(), -30, ConsumptionType.DAY).subscribe(graphDetailTotals -> updateElectricityLabels(currencySymbol, graphDetailTotals));
        valretroAPI.getSensorTotals(GlobalState.getServiceLocation().getId(), -30, ConsumptionType.DAY).subscribe(sensorUsageTotalses -> updateSensorTotalsLabels(currencySymbol, sensorUsageTotalses));
    }

    /**
     * Restores mode-0 labels: until real-time values arrive, the electricity bells show "--- W" at
     * their starting powers 2500, 800 and 100, while gas and water always show their last stored
     * totals.
     */
    private void updateConsumption() {
        if (consumptionBell != null) {
            if (hasReceivedValues) {
                consumptionBell.setPower(lastPowerValue);
                consumptionBell.setLabel(Integer.toString(lastPowerValue) + " W");
            } else {
                consumptionBell.setPower(2500);
                consumptionBell.setLabel("--- W");
            }
            consumptionBell.setSubLabel(context.getString(R.string.gwm_gen_Live));
        }

        if (solarBell != null) {
            if (hasReceivedValues) {
                solarBell.setPower(lastSolarPower);
                solarBell.setLabel(Integer.toString(lastSolarPower) + " W");
            } else {
                solarBell.setPower(800);
                solarBell.setLabel("--- W");
            }
            solarBell.setSubLabel(context.getString(R.string.gwm_gen_Live));
        }

        if (alwaysOnBell != null) {
            if (hasReceivedValues) {
                alwaysOnBell.setPower(lastAlwaysOnPower);
                alwaysOnBell.setLabel(Integer.toString(lastAlwaysOnPower) + " W");
            } else {
                alwaysOnBell.setPower(100);
                alwaysOnBell.setLabel("--- W");
            }
            alwaysOnBell.setSubLabel(context.getString(R.string.opengl_always_on));
        }

        if (gasBell != null) {
            gasBell.setPower(lastGas);
            gasBell.setLabel(formatFroggeeValue(lastGas, gasPulse, gasUnit));
            gasBell.setSubLabel(context.getString(R.string.events_day_today));
        }

        if (waterBell != null) {
            waterBell.setPower(lastWater);
            waterBell.setLabel(formatFroggeeValue(lastWater, waterPulse, waterUnit));
            waterBell.setSubLabel(context.getString(R.string.events_day_today));
        }
    }

    /**
     * Sets each text drawable's target y to the central bubble's y plus its y scale plus 0.02,
     * keeping target x and z; y 0 with scale 0.2 gives 0.22. It runs under the frame's lock.
     */
    private void updateTextPositions() {
        if (centralBubble == null) {
            return;
        }

        float newPosY = 0.02f + centralBubble.getPosition().y + centralBubble.getScale().y;
        for (int i = 0; i < drawables.size(); i++) {
            AbstractDrawable drawable = drawables.get(i);
            if (drawable instanceof TextDrawable) {
                TextDrawable t = (TextDrawable) drawable;
                t.setDestPosition(t.getDestPosition().x, newPosY, t.getDestPosition().z);
            }
        }
    }

    /**
     * Per-frame step, run under the drawables lock: dead drawables leave first, so layout and
     * animation never touch them; then bubbles are laid out for the current aspect ratio and
     * camera, labels are repositioned, animations advance and the camera eases.
     */
    private void updateWithTimeInterval(float timeInterval) {
        // clean up dead drawables
        cleanUpDeadDrawables();

        // layout
        layout.layout(width / height, camPosition);

        // update the new text positions below the bubble
        updateTextPositions();

        float stepInterval = timeInterval;

        // make sure drawing happens at most at 30fps
        if (timeInterval < 0.033f) {
            // if we are too fast, let's wait with updating
            float delta = 0.033f - timeInterval;
            stepInterval = timeInterval + delta;

            try {
                Thread.sleep((long) (delta * 1000));
            } catch (InterruptedException e) {
            }
        }


        // position drawables
        for (AbstractDrawable dr : drawables) {
            dr.updateWithDeltaTime(stepInterval);
        }

        // move the camera to closer to destCamPosition
        if (Vector3f.distance(camPosition, destCamPosition) > 0.001) {
            camPosition.set(Vector3f.lerp(camPosition, destCamPosition, 0.3f * timeInterval));
        } else {
            camPosition.set(destCamPosition);
        }
    }

    /**
     * Appends and re-sorts the whole list by depth under its lock; Collections.sort is stable, so
     * drawables at equal z keep their insertion order.
     */
    public void addDrawable(AbstractDrawable drawable) {
        synchronized (drawables) {
            drawables.add(drawable);
            Collections.sort(drawables, ValretroGLRenderer::compareByDepth);
        }
    }

    /**
     * Only the hit test runs under the lock; listener calls and label updates follow outside it.
     * Any of the five data bells advances displayMode 0 to 1 to 2 and back to 0, so the first tap
     * after setup shows hourly costs. setBubbleListener must have been called before a bell can be
     * tapped.
     */
    public void clickedAt(float x, float y) {
        // hit test
        AbstractDrawable draw;
        synchronized (drawables) {
            draw = detectDrawable(x, y);
        }
        if (draw == null) {
            didSelectEmptySpace();
        } else if (draw instanceof BellDrawable) {
            if (draw == consumptionBell || draw == solarBell || draw == alwaysOnBell || draw == gasBell || draw == waterBell) {
                mBubbleListener.onShowSwitches();
                displayMode = (displayMode + 1) % 3;
                if (displayMode == 0) {
                    updateConsumption();
                }
                if (displayMode == 1) {
                    updatePeakRates();
                }
                if (displayMode == 2) {
                    update30Days();
                }
            } else if (draw == solarcoinBell) {
                mBubbleListener.onClickedSolarcoin();
            } else if (draw instanceof LoadBellDrawable) {
                // -1 marks the remainder bell from showAppliancePower, which has no appliance
                // behind it.
                if (((LoadBellDrawable) draw).getApplianceId() != -1) {
                    mBubbleListener.onShowApplianceDNA(((LoadBellDrawable) draw).getApplianceId());
                }
            }
        }
    }

    public void didSelectEmptySpace() {
        // The alpha, scale, label and camera reset needs all three electricity bells; gas- and
        // water-only sites skip it. The camera target returns to the origin, so the camera eases
        // back rather than jumping.
        if (solarBell != null && consumptionBell != null && alwaysOnBell != null) {
            // bring all to full alpha 1.0f
            solarBell.setDestAlpha(1.0f);
            consumptionBell.setDestAlpha(1.0f);
            consumptionBell.setDestScale(0.2f, 0.2f, 1.0f);
            alwaysOnBell.setDestAlpha(1.0f);
            if (waterBell != null) {
                waterBell.setDestAlpha(1.0f);
            }
            if (gasBell != null) {
                gasBell.setDestAlpha(1.0f);
            }

            if (solarcoinBell != null) {
                solarcoinBell.setDestAlpha(1.0f);
            }

            // move our camera back
            destCamPosition.set(0, 0, 0);
            canGoBack = false;

            // reset the eventText label
            if (eventText != null) {
                eventText.setScale(0.5f, 0.5f, 1.0f);
                // Puts the label just in front of the always-on bell: -0.86 plus 0.02 gives -0.84.
                eventText.setPosition(0, 0, alwaysOnBell.getPosition().z + 0.02f);
                synchronized (drawables) {
                    // Remove then append moves the label to the end without sorting, so it draws
                    // after every other drawable until the next addDrawable re-sorts.
                    drawables.remove(eventText);
                    drawables.add(eventText);
                }
            }
        }

        // de-explode
        if (exploded) {
            // Load bells are marked dead, and cleanUpDeadDrawables removes them and releases their
            // GL resources on the next frame; setCamPosition then jumps the camera straight to the
            // origin, overriding the easing target set above.
            for (BellDrawable ld : loadBellDrawables) {
                ld.setDead(true);
            }
            loadBellDrawables = null;

            consumptionBell.setWildness(1);
            setCamPosition(new Vector3f(0, 0, 0));
            exploded = false;
        }
    }

    /**
     * Mode-2 labels: thirty-day electricity cost, solar profit and always-on cost, rounded to
     * whole units with a space and the currency symbol appended, so 123.6 shows as 124 followed by
     * the symbol.
     */
    void updateElectricityLabels(String currencySymbol, GraphDetailTotals graphDetailTotals) {
        if (consumptionBell != null) {
            consumptionBell.setLabel(CURRENCY_FORMATTER_ROUNDED.format(graphDetailTotals.getElectricityCost()) + " " + currencySymbol);
            consumptionBell.setSubLabel(context.getString(R.string.rates_in_home_30days));
        }

        if (solarBell != null) {
            solarBell.setLabel(CURRENCY_FORMATTER_ROUNDED.format(graphDetailTotals.getSolarProductionProfit()) + " " + currencySymbol);
            solarBell.setSubLabel(context.getString(R.string.rates_in_home_30days));
        }

        if (alwaysOnBell != null) {
            alwaysOnBell.setLabel(CURRENCY_FORMATTER_ROUNDED.format(graphDetailTotals.getAlwaysOnCost()) + " " + currencySymbol);
            alwaysOnBell.setSubLabel(context.getString(R.string.rates_in_home_30days));
        }
    }

    /**
     * Same rounding for the gas and water costs taken from the totals field of the reply.
     */
    void updateSensorTotalsLabels(String currencySymbol, SensorUsageTotalsList sensorUsageTotalses) {
        if (gasBell != null) {
            gasBell.setLabel(CURRENCY_FORMATTER_ROUNDED.format(sensorUsageTotalses.totals.getTotalCostGas()) + " " + currencySymbol);
            gasBell.setSubLabel(context.getString(R.string.rates_in_home_30days));
        }

        if (waterBell != null) {
            waterBell.setLabel(CURRENCY_FORMATTER_ROUNDED.format(sensorUsageTotalses.totals.getTotalCostWater()) + " " + currencySymbol);
            waterBell.setSubLabel(context.getString(R.string.rates_in_home_30days));
        }
    }

    /**
     * This method is called when the object is held clicked.
     *
     * @param x
     * @param y
     */
    public void longClickedAt(float x, float y) {
        // Only a long press on the consumption bell does anything, and only after an appliance
        // message has arrived: it sets the bell's wildness to 5, which showAppliancePower and
        // de-exploding set back to 1.
        synchronized (drawables) {
            // let's see if it hit something
            AbstractDrawable draw = detectDrawable(x, y);
            if (lastMessage != null) {
                if (draw != null) {
                    if (draw == consumptionBell) {
                        consumptionBell.setWildness(5);
                    }
                }
            }
        }
    }

    /**
     * Each frame clears colour and depth, then, once the surface has a size, advances the scene
     * and draws every drawable with projection times view. The view matrix is only a translation
     * by the negated camera position, so the camera never rotates. The ready listener fires after
     * the first call, outside the lock, even if that frame drew nothing.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (drawables) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            if (width > 0 && height > 0) {

                float timeInterval = calculateTimeInterval();
                updateWithTimeInterval(timeInterval);

                float temp[] = new float[16];

                // Set the camera position (View Matrix)
                Matrix.setIdentityM(viewMatrix, 0);
                Matrix.translateM(viewMatrix, 0, -camPosition.x, -camPosition.y, -camPosition.z);

                // calculate view projection matrix
                Matrix.multiplyMM(temp, 0, projectionMatrix, 0, viewMatrix, 0);

                // draw all drawables
                for (AbstractDrawable d : drawables) {
                    d.drawWithView(temp);
                }
            }
        }

        if (!rendererWasReady) {
            rendererWasReady = true;
            rendererReadyListener.onRendererReady();
        }
    }

    /**
     * Stores the pixel size used by hit tests, layout and the appliance breakdown, sets the
     * viewport and rebuilds the projection with aspect width over height; 1.134464 is twice the
     * angle used for detectDrawable's focal length.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        setWidthAndHeight(width, height);
        GLES20.glViewport(0, 0, width, height);

        MyMatrix.perspectiveM(projectionMatrix, 0, 1.134464f, (float) width / height, 0.1f, 100);
    }

    /**
     * GLSurfaceView calls this when its GL context is created or recreated, and resources from an
     * earlier context are lost with it, so the list is cleared without tearDownGL and rebuilt
     * against a new ValretroGLContext. Blending is standard source-alpha over, with depth testing
     * on.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Enable blending
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // Enable depth testing
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);

        // Set the background frame color
        GLES20.glClearColor(0.90823525f, 0.91411763f, 0.9121568f, 1.0f);

        // Initialize the view matrix
        Matrix.setIdentityM(viewMatrix, 0);

        glContext = new ValretroGLContext(context);
        synchronized (drawables) {
            drawables.clear();
        }
        setupDrawables();
    }

    /**
     * Adds scale to the camera's z and ignores any step that would take z below -0.7; the move is
     * instant. From z 0, a scale of -0.5 gives -0.5, and a further -0.3 would reach -0.8 and is
     * ignored.
     */
    public void pinch(float scale) {
        if (camPosition.z + scale >= -0.7) {
            setCamPosition(new Vector3f(camPosition.x, camPosition.y, camPosition.z + scale));
        }
    }

    public void setBubbleListener(BubbleListener bl) {
        mBubbleListener = bl;
    }

    /**
     * Also called from onSurfaceChanged; stored as floats for the ratios computed elsewhere.
     */
    public void setWidthAndHeight(int widthP, int heightP) {
        width = widthP;
        height = heightP;
    }

    /**
     * Splits the consumption bell into one bell per powered appliance plus, when built from the
     * appliance message, an "other" bell for watts not accounted for. The other bells fade out,
     * the consumption bell grows to scale 3 while fading, and the camera jumps to z 0.5. While
     * already exploded, or before any appliance message, a call only removes the event label.
     */
    public void showAppliancePower() {
        if (consumptionBell == null) {
            return; //not ready, no sensors added
        }
        consumptionBell.setWildness(1);

        // hide eventText label
        synchronized (drawables) {
            drawables.remove(eventText);
        }

        if (!exploded) {
            if (lastMessage != null) {
                //init
                int stopLoop = 0;
                List<AppliancePower> builtAppliances;

                // check if its valretro++/ pro if so use child phase currents
                if (serviceLocationMetaInfo.getMonitorType() == ValretroMonitorTypeEnum.VALRETRO_PLUS || serviceLocationMetaInfo.getMonitorType() == ValretroMonitorTypeEnum.VALRETRO_PRO) {
                    if (lastRealTimeMessage != null && lastRealTimeMessage.getChannels() != null) {
                        builtAppliances = buildChannelPowers();
                        stopLoop = builtAppliances.size();
                    } else {
                        builtAppliances = buildAppliancePowers(lastMessage);
                        stopLoop = builtAppliances.size() + 1;
                    }
                } else {
                    builtAppliances = buildAppliancePowers(lastMessage);
                    stopLoop = builtAppliances.size() + 1;
                }

                loadBellDrawables = new ArrayList<>();

                int totalPower = 0;
                float currentZ = eventText.getPosition().z;
                // A random pixel offset between 31 and about 70.6 (0.5 to 1.49 times 40, plus 11)
                // is converted to scene units by dividing by width; on a 1080-pixel surface startY
                // falls between about 0.435 and 0.471.
                float startY = 0.5f - (float) ((float) (new Random().nextInt(100) / 100.0 + 0.5) * 40.0 + 1.0 + 10.0) / width;
                float currentY = startY;
                float currentX = 0.0f;
                for (int i = 0; i < stopLoop; i++) {
                    float rand = (float) (new Random().nextInt(100) / 100.0);
                    // Even indices go right and odd ones left. Since 1.0f - 2.0 is -1, the offset
                    // is (width - (width × rand + 1) / 3 + 10) / width - 0.6 with the sign flipped
                    // inside; on a 1080-pixel surface rand 0 gives about 0.41 and rand 0.99 about
                    // 0.08.
                    if (i % 2 == 1) {
                        currentX = -(float) ((width - (width * rand + 1.0f - 2.0) / 3.0 + 10.0) / width - 0.6);
                    } else {
                        currentX = (float) ((width - (width * rand + 1.0f - 2.0) / 3.0 + 10.0) / width - 0.6);
                    }

                    // make load bells
                    LoadBellDrawable loadBellDrawable;
                    if (i < builtAppliances.size()) {
                        totalPower += builtAppliances.get(i).getPower();
                        loadBellDrawable = new LoadBellDrawable(glContext, builtAppliances.get(i).getApplianceId(), builtAppliances.get(i).getPower(), builtAppliances.get(i).getLabel());
                        loadBellDrawable.setLabel(Integer.toString(builtAppliances.get(i).getPower()) + " W");
                    } else {
                        // total remainder
                        int extra = lastPowerValue - totalPower;
                        if (extra < 0) {
                            extra = 0;
                        }
                        loadBellDrawable = new LoadBellDrawable(glContext, -1, extra, context.getString(R.string.other));
                        loadBellDrawable.setLabel(Integer.toString(extra) + " W");
                    }

                    // Each bell sits 0.02 further along z than the previous one, starting from the
                    // label's z, so later bells sort and draw after earlier ones.
                    currentZ += 0.02f;

                    Vector3f scale = loadBellDrawable.getDestScale();
                    // Bells start at the origin, 30% translucent, and animate out to their slots
                    // at full alpha.
                    loadBellDrawable.setPosition(0, 0, currentZ);
                    loadBellDrawable.setDestPosition(currentX, currentY, currentZ);
                    loadBellDrawable.setAlpha(0.7f);
                    loadBellDrawable.setDestAlpha(1.0f);
                    loadBellDrawable.setDestScale(scale.x, scale.y, scale.z);
                    loadBellDrawables.add(loadBellDrawable);
                    addDrawable(loadBellDrawable);

                    //get size for next position
                    float size_y = (float) (1.2f * 150.0f + rand * 30.0);
                    currentY -= size_y / width;

                }

                // The label moves to the top slot, just past the last bell in z, and is enlarged
                // to 0.75.
                eventText.setPosition(0, startY, currentZ + 0.02f);
                eventText.setScale(0.75f, 0.75f, 1.0f);
                addDrawable(eventText);

                // explode current center
                consumptionBell.setDestScale(3, 3, 3);
                consumptionBell.setDestAlpha(0);
                solarBell.setDestAlpha(0);
                if (gasBell != null) {
                    gasBell.setDestAlpha(0);
                }
                if (waterBell != null) {
                    waterBell.setDestAlpha(0);
                }
                if (solarcoinBell != null) {
                    solarcoinBell.setDestAlpha(0);
                }
                alwaysOnBell.setDestAlpha(0);

                // zoom the camera for more intense experience
                setCamPosition(new Vector3f(0, 0, 0.5f));

                exploded = true;
                canGoBack = true;
            }
        }
    }

    /**
     * Keeps the message for showAppliancePower and, unless this counts as the first message, turns
     * its power change into the event label; the first message, or one following a message that
     * listed no states, sets no text.
     */
    public void updateApplianceStates(ApplianceMessage message) {
        boolean firstMessage = true;
        if (lastMessage != null) {
            firstMessage = lastMessage.getApplianceStates().isEmpty();
        }
        lastMessage = message;
        // This field also receives the consumption power in updateRealTimeValues. Once real-time
        // values have arrived, only they set it.
        if (!hasReceivedValues) {
            lastPowerValue = lastMessage.getDeltaPower();
        }

        if (!firstMessage) {
            ApplianceState deltaState = null;

            // power change reported by the message
            int delta = message.getDeltaPower();

            // find if one of the appliances changed state, store this appliance
            for (Iterator<ApplianceState> it = message.getApplianceStates().iterator(); it.hasNext(); ) {
                ApplianceState thisApplianceState = it.next();

                // Each state with a nonzero delta either fills deltaState or clears it, so one
                // changed appliance is kept and a second one clears it, and the label then shows
                // watts only.
                if (thisApplianceState.getDeltaPower() != 0) {
                    // if we have yet to fill the deltaState...
                    if (deltaState == null) {
                        deltaState = thisApplianceState;
                    } else {
                        // we have filled it, and found a second appliance changing state
                        deltaState = null;
                    }
                }
            }

            // if we found only one appliance state, report the change of this appliance
            Appliance a = null;
            if (deltaState != null) {
                a = getApplianceFromStateArray(deltaState);
            }

            // A zero delta leaves the previous text. A delta of -1500 with a matched appliance
            // shows "-1,500 W" and its label in an English locale, with the type's icon; icon -1
            // shows none.
            if (delta != 0 && eventText != null) {
                if (a != null) {
                    eventText.setIcon(a.getType().icon);
                    eventText.setText((delta > 0 ? "+" : "-") + NumberFormat.getInstance(Locale.getDefault()).format(Math.abs(delta)) + " W " + a.getLabel());
                } else {
                    eventText.setIcon(-1);
                    eventText.setText((delta > 0 ? "+" : "-") + NumberFormat.getInstance(Locale.getDefault()).format(Math.abs(delta)) + " W");
                }
            }
        }
    }

    /**
     * Replaces gas and water values and labels directly in any display mode, whereas
     * updateRealTimeValues writes them only in mode 0 and only when positive. Arguments come water
     * first, then gas.
     */
    public void updateFroggeeValues(double water, double gas) {
        lastGas = gas;
        lastWater = water;

        if (gasBell != null) {
            gasBell.setPower(lastGas);
            gasBell.setLabel(formatFroggeeValue(lastGas, gasPulse, gasUnit));
        }
        if (waterBell != null) {
            waterBell.setPower(lastWater);
            waterBell.setLabel(formatFroggeeValue(lastWater, waterPulse, waterUnit));
        }

    }

    /**
     * Flattens appliances into a load-id map and gives each load a back-reference to its
     * appliance, which both appliance-power builders read; a repeated load id keeps the last one
     * seen.
     */
    public void updateMetaInfo(List<ApplianceMetaInfo> newMetaInfo) {
        metaInfo = newMetaInfo;
        appliancesMetaInfo = new HashMap<>();
        for (ApplianceMetaInfo mi : metaInfo) {
            for (ApplianceLoadMetaInfo li : mi.getLoads()) {
                li.setApplianceMetaInfo(mi);
                appliancesMetaInfo.put(li.getId(), li);
            }
        }
    }

    /**
     * Mode-1 labels: watts divided by 1000 times the current rate give cost per hour, so 1500 W at
     * 0.25 shows 0.375 plus the hourly suffix. Gas and water multiply their stored totals by the
     * primary rate and get no suffix. A zero reading leaves that bell's current label unchanged.
     */
    public void updatePeakRates() {
        if (GlobalState.getServiceLocation() == null) {
            return;
        }

        double total = 0;
        ServiceLocationMetaInfo metaInfo = GlobalState.getServiceLocationMetaInfo();
        RateDetail ratesCurrent = metaInfo.getCurrentRate();
        RateDetail ratesPrimary = metaInfo.getPrimaryRate();

        String hr = context.getResources().getString(R.string.rates_in_home_screen_hr);

        if (consumptionBell != null) {
            if (lastPowerValue != 0) {
                total = (double) lastPowerValue / 1000 * ratesCurrent.getElectricityCost2();
                consumptionBell.setLabel(LocaleUtil.formatCurrency(currency, total) + hr);
            }
        }

        if (solarBell != null) {
            if (lastSolarPower != 0) {
                total = lastSolarPower / 1000.0D * ratesCurrent.getSolarCost();
                solarBell.setLabel(LocaleUtil.formatCurrency(currency, total) + hr);
            }
        }

        if (alwaysOnBell != null) {
            if (lastAlwaysOnPower != 0) {
                total = (double) lastAlwaysOnPower / 1000 * ratesCurrent.getElectricityCost2();
                alwaysOnBell.setLabel(LocaleUtil.formatCurrency(currency, total) + hr);
            }
        }

        if (gasBell != null) {
            if (lastGas > 0) {
                total = lastGas * ratesPrimary.getGasCost2();
                gasBell.setLabel(LocaleUtil.formatCurrency(currency, total));
            }
        }

        if (waterBell != null) {
            if (lastWater > 0) {
                total = lastWater * ratesPrimary.getWaterCost2();
                waterBell.setLabel(LocaleUtil.formatCurrency(currency, total));
            }
        }
    }

    /**
     * Ignored unless the message carries gas and water deltas; otherwise it stores the three
     * electricity powers for every mode and refreshes labels only for modes 0 and 1, so thirty-day
     * labels stay in mode 2. From here on lastPowerValue comes only from these messages.
     */
    public void updateRealTimeValues(RealtimeMessage mess) {
        if (serviceLocationMetaInfo == null || mess.getFroggeeDeltas() == null) {
            return;
        }
        hasReceivedValues = true;
        lastRealTimeMessage = mess;
        lastPowerValue = lastRealTimeMessage.getConsumptionPower();
        lastSolarPower = lastRealTimeMessage.getSolarPower();
        lastAlwaysOnPower = lastRealTimeMessage.getAlwaysOn();

        FroggeeTotals totals = new FroggeeTotals(mess.getFroggeeDeltas());

        if (displayMode == 1) {
            updatePeakRates();
        } else if (displayMode == 0) {
            if (consumptionBell != null) {
                consumptionBell.setPower(mess.getConsumptionPower());
                consumptionBell.setLabel(Integer.toString(mess.getConsumptionPower()) + " W");
            }

            if (solarBell != null) {
                solarBell.setPower(mess.getSolarPower());
                solarBell.setLabel(Integer.toString(mess.getSolarPower()) + " W");
            }

            if (alwaysOnBell != null) {
                alwaysOnBell.setPower(mess.getAlwaysOn());
                alwaysOnBell.setLabel(Integer.toString(mess.getAlwaysOn()) + " W");
            }

            if (gasBell != null) {
                // Only a positive total replaces the stored value, so a message whose deltas sum
                // to 0 keeps the previous reading; the stored value is replaced, not added to.
                if (totals.gas > 0) {
                    lastGas = totals.gas;
                }
                if (lastGas > 0) {
                    gasBell.setPower(lastGas);
                    gasBell.setLabel(formatFroggeeValue(lastGas, gasPulse, gasUnit));
                }
            }

            if (waterBell != null) {
                if (totals.water > 0) {
                    lastWater = totals.water;
                }
                if (lastWater > 0) {
                    waterBell.setPower(lastWater);
                    waterBell.setLabel(formatFroggeeValue(lastWater, waterPulse, waterUnit));
                }
            }

        }
    }

    /**
     * Sums one message's deltas into gas and water, dividing each raw delta by its channel's pulse
     * count, so a delta of 50 on a 100-pulse channel adds 0.5. Delta index i is read for channel i
     * of the sensor, and sensors unknown to the meta info are skipped.
     */
    private class FroggeeTotals {
        final public double water;
        final public double gas;

        private FroggeeTotals(RealtimeFroggeeData[] froggeeDeltas) {
            double gas = 0D;
            double water = 0D;
            for (RealtimeFroggeeData deltas : froggeeDeltas) {
                ServiceLocationSensor sensor = serviceLocationMetaInfo.getSensor(deltas.getSensorId());
                if (sensor != null) {
                    for (int i = 0; i < sensor.getChannels().length; i++) {
                        SensorChannel channel = sensor.getChannels()[i];
                        if (channel.isGas()) {
                            gas += deltas.getDelta(i) / channel.getPulses();
                        }
                        if (channel.isWater()) {
                            water += deltas.getDelta(i) / channel.getPulses();
                        }
                    }
                }
            }
            this.water = water;
            this.gas = gas;
        }
    }

    /**
     * Receives the outcome of taps in clickedAt: a label switch, a solarcoin tap, or the appliance
     * id of a tapped load bell.
     */
    public interface BubbleListener {
        void onShowApplianceDNA(long id);

        void onShowSwitches();

        void onClickedSolarcoin();
    }

    /**
     * Notified once, after the first onDrawFrame; the constructor takes a ValretroGLSurfaceView in
     * this role.
     */
    public interface RendererReadyListener {
        public void onRendererReady();
    }
}
