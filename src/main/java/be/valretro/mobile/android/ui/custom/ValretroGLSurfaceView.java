/*
 * Hosts an OpenGL ES 2.0 view whose renderer is created only when GlobalState has a service
 * location. The view shows an opaque background until the renderer reports ready, and then
 * switches to transparent on the UI thread. Each touch goes to a pinch detector and a gesture
 * detector: taps, long presses and pinches are forwarded to the renderer, and lifting a finger
 * after a long press calls showAppliancePower.
 */
package be.valretro.mobile.android.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;

/**
 * A view container where OpenGL renders its output.
 */
public class ValretroGLSurfaceView extends GLSurfaceView implements ValretroGLRenderer.RendererReadyListener {

    /**
     * Kept as a field so onTouchEvent can read and reset its long-press flag.
     */
    private final GestureListener gestureListener = new GestureListener();

    private final GestureDetector simpleGestureDetector = new GestureDetector(getContext(), gestureListener);

    private final ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(getContext(),
            new ScaleListener());

    /**
     * The actual renderer that does the work for this view.
     */
    private ValretroGLRenderer renderer;

    /**
     * Constructor.
     *
     * @param context The context.
     * @param attrs   The attributes.
     */
    public ValretroGLSurfaceView(Context context,
                                AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ValretroGLSurfaceView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.activity_background));
        setZOrderOnTop(false);
        // Must be set before setRenderer, which GLSurfaceView allows only once.
        setEGLContextClientVersion(2); //version 2.0 of the OpenGL ES API

        //no renderer is created without a service location in the global state
        if (GlobalState.getServiceLocation() == null) {
            return;
        }

        renderer = new ValretroGLRenderer(context, this);
        setRenderer(renderer);
    }

    public ValretroGLRenderer getRenderer() {
        return renderer;
    }

    void setTransparentBackground() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }

    @Override
    public void onRendererReady() {
        ((Activity) getContext()).runOnUiThread(() -> setTransparentBackground());
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a renderer, touches are consumed and ignored.
        if (renderer == null) {
            return true;
        }
        // Both detectors see every event, so a pinch and a tap or long press can be detected from
        // the same stream.
        mScaleDetector.onTouchEvent(ev);
        if (!simpleGestureDetector.onTouchEvent(ev)) {
            // Handles only a release that the gesture detector did not consume, and only after a
            // long press. The flag is cleared first so the power display fires once per press.
            if (gestureListener.inLongClick && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_POINTER_UP)) {
                gestureListener.inLongClick = false;
                renderer.showAppliancePower();
            }
        }
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_THRESHOLD = 10;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;
        private boolean inLongClick = false;

        @Override
        public void onLongPress(MotionEvent event) {
            inLongClick = true;
            renderer.longClickedAt(event.getX(), event.getY());
            requestRender();
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            renderer.clickedAt(e.getX(), e.getY());
            requestRender();
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture from its first down event.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getRawY() - e1.getRawY();
                float diffX = e2.getRawX() - e1.getRawX();
                // Horizontal wins only when |dx| exceeds |dy| by more than 10 px. For example, dx
                // 50 and dy 30 count as horizontal, but dx 35 and dy 30 fall through to the
                // vertical check. Any exception is swallowed, no swipe fires, and the result is
                // always false.
                if (Math.abs(diffX) - Math.abs(diffY) > SWIPE_THRESHOLD) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }

                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeBottom();
                        } else {
                            onSwipeTop();
                        }
                    }
                }
            } catch (Exception exception) {
            }
            return result;
        }

    }

    private class ScaleListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Spreading fingers gives a factor above 1 and a negative value: a factor of 1.25
            // gives -0.2, and a factor of 0.8 gives 0.16.
            float scale = (1 - detector.getScaleFactor()) * 0.8f;
            renderer.pinch(scale);
            return true;
        }
    }
}
