/*
 * Shows a live reading of Wi-Fi link quality to the device. onCreate builds the hotspot API from
 * the URL argument, and onCreateView prepares the signal image and three colour filters. onResume
 * then starts a timer that polls the API; each reply's dBm level becomes a 0–100 percentage that
 * fills the SSID and quality text and recolours and resizes the signal graphic. The first failed
 * poll opens an alert dialog, and after that hasOpenDialog stops all further polling. Pause, view
 * teardown and destroy cancel the scheduled task.
 */
package be.valretro.mobile.android.ui.fragment.network;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.api.ValretroHotspotAPI;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/**
 * Allow the installer to see an live overview of the quality of the connection with
 * the Valretro device
 */
public class NetworkFragment extends PageFragment<Void> {

    /**
     * One Timer serves every startTimer call for the fragment's lifetime; onDestroy cancels it,
     * and a cancelled Timer accepts no new schedules.
     */
    private final Timer timer = new Timer();
    /**
     * Holds the task most recently scheduled by startTimer; each pause, view teardown and destroy
     * cancels it.
     */
    TimerTask timerTask;
    ValretroHotspotAPI api;
    @BindView(R.id.fragment_network_separator_up)
    View separatorUp;
    @BindView(R.id.fragment_network_tv_ssid_name)
    TextView ssidName;
    @BindView(R.id.fragment_network_separator_down)
    View separatorDown;
    @BindView(R.id.fragment_network_wifisignal_overlay)
    ImageView mWifiSignalImageOverlay;
    @BindView(R.id.fragment_network_rl_link_quality)
    RelativeLayout linkQualityHolder;
    @BindView(R.id.fragment_network_tv_link_quality_name)
    TextView linkQualityName;
    Bitmap bitmap;
    @BindView(R.id.fragment_network_wifisignal)
    ImageView mWifiSignalImage;
    @BindView(R.id.fragment_network_rl_ssid)
    RelativeLayout ssidHolder;
    Drawable myIcon;
    ColorFilter redColorFilter;
    ColorFilter orangeColorFilter;
    ColorFilter grenColorFilter;
    int finalHeight;
    Context context = null;
    /**
     * Set when the error dialog is shown and not reset anywhere in this class, so both the timer
     * task and the error callback stop once it is true.
     */
    private boolean hasOpenDialog = false;
    AlertDialog alertDialog;

    public NetworkFragment() {
        super("configuration/installpictures", R.string.installation_pictures_title, R.layout.fragment_network);
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size with 20-pixel rounded corners. A rounded
     * rectangle is painted first, then the source is drawn in SRC_IN mode, which keeps source
     * pixels only where the rectangle has coverage.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = 20;

        paint.setAntiAlias(true);
        // Alpha 0 makes the whole canvas transparent, so the corners outside the rounded rectangle
        // stay empty.
        canvas.drawARGB(0, 255, 255, 0);
        // The alpha 0xcc (204 of 255) becomes the destination alpha that SRC_IN multiplies into
        // the image, so the result is about 80% opaque.
        paint.setColor(0xcc99c031);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);


        return output;
    }

    /**
     * Both values go into the arguments bundle, and onCreate rejects a fragment with no arguments
     * or no URL.
     */
    public static NetworkFragment newInstance(final String title, String url) {
        final Bundle args = new Bundle();
        args.putString("EXTRA_TITLE", title);
        args.putString("EXTRA_URL", url);

        final NetworkFragment fragment = new NetworkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bands: below 40 is red, 40 to 70 inclusive is orange, above 70 is green. The overlay height
     * uses integer math, 735 - percentage*735/100; for example 60% gives 735 - 441 = 294 pixels,
     * 100% gives 0 and 0% gives 735.
     */
    private void refreshView(int percentage){
        myIcon.setColorFilter(null);
        if(percentage < 40){//red
            this.myIcon.setColorFilter(redColorFilter);
        }else if(percentage >= 40 && percentage <=70){//orange
            this.myIcon.setColorFilter(orangeColorFilter);
        }else{//green
            this.myIcon.setColorFilter(grenColorFilter);
        }
        mWifiSignalImage.setImageDrawable(myIcon);
        RelativeLayout.LayoutParams linearParams =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 735- percentage*735/100);
        // Pinning the overlay to the top of the signal image makes it cover the upper part in
        // proportion to the missing quality.
        linearParams.addRule(RelativeLayout.ALIGN_TOP,R.id.fragment_network_wifisignal);
        linearParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.mWifiSignalImageOverlay.setLayoutParams(linearParams);
    }

    protected void checkStatus() {
        // Nothing is polled until onCreate has built the API.
        if(api == null) return;

        api.getWifiInfo().subscribe(new Action1<Object>() {
                                        @SuppressWarnings("unchecked")
                                        @Override
                                        public void call(Object o) {
                                            Map<String, String> response = (Map<String, String>) o;
                                            // A reply that arrives while the views are not loaded,
                                            // or a null reply, is dropped.
                                            if (!isUILoaded()) return;
                                            if (response == null) return;
                                            String ssid = response.get("ESSID");
                                            String signalLevel = response.get("signalLevel");
                                            // Only the text before the first space is parsed as a
                                            // number.
                                            String[] result = signalLevel.split(" ");

                                            /* Signal level in dBm: -100 maps to 0%, -30 maps to 100% */

                                            int percentage = (int) ((Double.parseDouble(result[0]) + 100) / 70 * 100);
                                            // Clamping keeps the value in 0–100; for example -65
                                            // dBm gives 35/70*100 = 50, while -20 dBm gives 114
                                            // and is capped at 100.
                                            if (percentage > 100) {
                                                percentage = 100;
                                            } else if (percentage < 0) {
                                                percentage = 0;
                                            }

                                            // These sections are made visible again on every
                                            // successful reading.
                                            separatorUp.setVisibility(View.VISIBLE);
                                            separatorDown.setVisibility(View.VISIBLE);
                                            ssidHolder.setVisibility(View.VISIBLE);
                                            linkQualityHolder.setVisibility(View.VISIBLE);

                                            ssidName.setText(ssid);
                                            linkQualityName.setText(percentage + "%");

                                            refreshView(percentage);

                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable e) {

                                            // Only the first error builds a dialog; later errors
                                            // return here.
                                            if(hasOpenDialog) return;
                                            hasOpenDialog = true;

                                            // Uses the activity captured in onCreate as the
                                            // dialog's context.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(context);

                                            builder.setTitle(R.string.connection_options_wifi_strength);
                                            builder.setMessage(R.string.connection_options_wifi_strength_warning);

                                            builder.setIcon(R.drawable.ic_launcher);

                                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Closing the dialog also ends the page through
                                                    // finishWithResult with a null result.
                                                    alertDialog.dismiss();
                                                    finishWithResult(null);
                                                }
                                            });

                                            alertDialog = builder.create();
                                            alertDialog.show();

                                        }
                                    }
        );
    }

    @Override
    public String getTitle() {
        return getArguments().getString("EXTRA_TITLE");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both checks run before the API is built, so a missing URL fails at creation rather than
        // at the first poll.
        if (getArguments() == null) {
            throw new IllegalArgumentException("Arguments required");
        } else if (!getArguments().containsKey("EXTRA_URL")) {
            throw new IllegalArgumentException("URL required");
        }

        String url = getArguments().getString("EXTRA_URL");

        // The API and the context must be set here, before onResume starts the timer that reads
        // them.
        this.api = new ValretroHotspotAPI(getMainActivity(), url);
        context = getActivity();
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // The cast requires the layout to give this ImageView a BitmapDrawable. The rounded copy
        // then replaces the original.
        bitmap = ((BitmapDrawable) mWifiSignalImage.getDrawable()).getBitmap();
        mWifiSignalImage.setImageBitmap(getRoundedCornerBitmap(bitmap));

        // Read after the replacement, so the colour filters apply to the rounded image.
        myIcon = this.mWifiSignalImage.getDrawable();
        // LightingColorFilter multiplies each RGB channel by the matching channel of the first
        // colour and then adds 0x0f to green.
        redColorFilter = new LightingColorFilter(0xffd13b3b, 0x0f00);
        orangeColorFilter = new LightingColorFilter(0xffeb8c2c, 0x0f00);
        grenColorFilter = new LightingColorFilter(0xff99c031, 0x0f00);

        mWifiSignalImage.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself so the height is recorded once, and
                        // returning true lets this frame draw.
                        mWifiSignalImage.getViewTreeObserver().removeOnPreDrawListener(this);
                        finalHeight = mWifiSignalImage.getMeasuredHeight();
                        return true;
                    }
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The task, the timer and any open dialog are all cancelled, so no poll or dialog outlives
        // the fragment.
        if(timerTask != null){
            timerTask.cancel();
        }
        timer.cancel();

        if(alertDialog != null){
            alertDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        
        // Stops polling once the views are gone, so no reply reaches a torn-down layout.
        if(timerTask != null){
            timerTask.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if(timerTask != null){
            timerTask.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Polling runs only between resume and pause.
        startTimer();
    }

    public void startTimer() {
        // A fresh task is needed on each resume because a cancelled TimerTask cannot be scheduled
        // again.
        this.timerTask = new WifiLoginTimerTask();
        // first run after one second, then every five seconds
        timer.schedule(this.timerTask, 1000, 5000);
    }

    /**
     * Runs on the Timer's own thread and skips polling while the error dialog flag is set.
     */
    private class WifiLoginTimerTask extends TimerTask {
        @Override
        public void run() {
            if (hasOpenDialog) return;
            checkStatus();
        }
    }
}
