/*
 * Draws a circular control with a white disc, a centre button and a grey ring, plus up to four
 * timed animations on that ring: a spinning arc, a yellow barcode pass, a grey pass that wipes the
 * barcode, and a pulsing red glow. Each start method schedules a runnable on mHandler every 30 ms.
 * Each tick advances a counter and calls invalidate(), and dispatchDraw reads those counters to
 * paint the frame. When a barcode pass has shown every bar, it stops rescheduling and calls the
 * Listener once. mArcBounds is filled in onMeasure, so the ring and bars are drawn only after
 * measuring.
 */
package be.valretro.mobile.android.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.util.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CustomTraining extends View {

    private boolean mAnimationRunning;
    private boolean mBarcodeRunning;
    private boolean mReverseBarcodeRunning;
    private Paint mArcPainter;
    private Paint mBarcodePainter;
    private List<Barcode> mCodeList;
    private Paint mBorderPainter;

    private boolean mFinish;
    private boolean mGlowingReverse;
    private boolean mGlowingRunning;
    private Paint mGreenButtonPainter;

    private Handler mHandler;
    private Paint mRedButtonPainter;

    private Paint mWhitePainter;
    private final int LOADING_STROKE_WIDTH = 10;
    /**
     * Default listener with empty callbacks, so the runnables can call listener without a null
     * check.
     */
    private static final Listener DUMMY_LISTENER = new Listener() {
        @Override
        public void onSpinForward() {
        }

        @Override
        public void onSpinReverse() {
        }
    };
    private final int FRAMEINTERVAL = 30;
    private final Paint mPainter = new Paint();
    private int mProgress = 0;
    private int mBarcodeProgress = 0;
    private int mReverseBarcodeProgress = 0;
    private Listener listener = DUMMY_LISTENER;

    private RectF mArcBounds = new RectF();
    private int mGlowingRad = 65;
    /**
     * Moves the 25-degree spinner arc 5 degrees per 30 ms frame and reschedules itself until
     * stopSpinning removes it. The counter wraps to 0 once it passes 360.
     */
    private Runnable runnableSpinner = new Runnable() {
        public void run() {
            invalidate();
            mHandler.postDelayed(runnableSpinner, FRAMEINTERVAL);
            mProgress = mProgress + 5;
            if (mProgress > 360) {
                mProgress = 0;
            }

        }
    };
    /**
     * Reveals one more bar of mCodeList per frame. Once every bar is visible it stops rescheduling
     * and calls onSpinForward exactly once. The bars stay drawn until stopBarcodeGeneration clears
     * mBarcodeRunning.
     */
    private Runnable runnableBarcode = new Runnable() {
        public void run() {
            invalidate();
            if (mBarcodeProgress < mCodeList.size()) {
                mHandler.postDelayed(runnableBarcode, FRAMEINTERVAL);
                mBarcodeProgress = mBarcodeProgress + 1;
            } else {
                listener.onSpinForward();
            }

        }
    };
    /**
     * Same stepping as the forward pass, but drawBarcode is not involved: drawReverseBarcode
     * repaints the bars in the ring's grey, wiping the yellow ones in order. It ends with
     * onSpinReverse.
     */
    private Runnable runnableReverseBarcode = new Runnable() {
        public void run() {
            invalidate();
            if (mReverseBarcodeProgress < mCodeList.size()) {
                mHandler.postDelayed(runnableReverseBarcode, FRAMEINTERVAL);
                mReverseBarcodeProgress = mReverseBarcodeProgress + 1;
            } else {
                listener.onSpinReverse();
            }

        }
    };
    /**
     * Pulses mGlowingRad by 1 per frame: it grows from 65 to 100, where it reverses, then shrinks
     * to 69, where it turns back. From then on it swings between 69 and 100 while mGlowingRunning
     * holds.
     */
    private Runnable runnableGlowing = new Runnable() {
        public void run() {
            invalidate();
            if (mGlowingRunning) {
                mHandler.postDelayed(runnableGlowing, FRAMEINTERVAL);
                if (!mGlowingReverse) {
                    mGlowingRad = mGlowingRad + 1;
                    mGlowingReverse = mGlowingRad < 100 ? false : true;
                } else {
                    mGlowingRad = mGlowingRad - 1;
                    mGlowingReverse = mGlowingRad < 70 ? false : true;
                }
            }

        }
    };

    public CustomTraining(Context context) {
        super(context);
        init();
    }

    public CustomTraining(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTraining(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void drawBarcode(Canvas canvas) {
        if (mBarcodeRunning) {
            // Draws only the bars revealed so far. Adding 270 moves angle 0 from the 3 o'clock
            // position to 12 o'clock, so the bars start at the top and run clockwise.
            for (int i = 0; i < mBarcodeProgress && i < mCodeList.size(); i++) {
                canvas.drawArc(mArcBounds, mCodeList.get(i).mStartRad + 270, mCodeList.get(i).mEndRad - mCodeList.get(i).mStartRad, false, mBarcodePainter);
            }
        }
    }

    private void drawReverseBarcode(Canvas canvas) {
        if (mReverseBarcodeRunning) {
            for (int i = 0; i < mReverseBarcodeProgress && i < mCodeList.size(); i++) {
                canvas.drawArc(mArcBounds, mCodeList.get(i).mStartRad + 270, mCodeList.get(i).mEndRad - mCodeList.get(i).mStartRad, false, mBorderPainter);
            }
        }
    }

    private void drawShadow(Canvas canvas, int width, int height) {
        // Integer division comes first: a 900 px short side gives 900/300 = 3, times (int)(65*0.4)
        // = 26, so radius 78. A short side under 300 px gives 0, and nothing is drawn.
        int radius = Math.min(width, height) / 300 * (int) (mGlowingRad * 0.4);
        if (mGlowingRunning && mGlowingRad > 0 && radius > 0) {
            // The gradient fades from the red colour at the centre to fully transparent (colour 0)
            // at the edge.
            RadialGradient shader = new RadialGradient(width / 2, height / 2, radius, ContextCompat.getColor(getContext(), R.color.training_red), 0, Shader.TileMode.CLAMP);
            Paint p = new Paint();
            p.setDither(true);
            p.setShader(shader);
            canvas.drawCircle(width / 2, height / 2, radius, p);
        }
    }

    /**
     * Builds the paints once. All four ring paints share the same dip stroke width, so the bars,
     * spinner and border overlap exactly on the ring.
     */
    private void init() {
        calculateRandomBarcode();
        mHandler = new Handler();
        mPainter.setFilterBitmap(false);
        mPainter.setColor(ContextCompat.getColor(getContext(), R.color.white));
        mArcPainter = new Paint();

        mArcPainter.setColor(ContextCompat.getColor(getContext(), R.color.training_black));
        mArcPainter.setStyle(Paint.Style.STROKE);
        mArcPainter.setStrokeWidth(UIUtil.getDipToPixel(getContext(), LOADING_STROKE_WIDTH));

        mBorderPainter = new Paint();

        mBorderPainter.setColor(ContextCompat.getColor(getContext(), R.color.training_grey));
        mBorderPainter.setStyle(Paint.Style.STROKE);
        mBorderPainter.setStrokeWidth(UIUtil.getDipToPixel(getContext(), LOADING_STROKE_WIDTH));

        mBarcodePainter = new Paint();

        mBarcodePainter.setColor(ContextCompat.getColor(getContext(), R.color.training_yellow));
        mBarcodePainter.setStyle(Paint.Style.STROKE);
        mBarcodePainter.setStrokeWidth(UIUtil.getDipToPixel(getContext(), LOADING_STROKE_WIDTH));

        mWhitePainter = new Paint();

        mWhitePainter.setColor(ContextCompat.getColor(getContext(), R.color.white));
        mWhitePainter.setStyle(Paint.Style.STROKE);
        mWhitePainter.setStrokeWidth(UIUtil.getDipToPixel(getContext(), LOADING_STROKE_WIDTH));
        mWhitePainter.setStrokeCap(Paint.Cap.ROUND);

        mRedButtonPainter = new Paint();

        mRedButtonPainter.setColor(ContextCompat.getColor(getContext(), R.color.training_red));
        mRedButtonPainter.setStyle(Paint.Style.FILL);

        mGreenButtonPainter = new Paint();

        mGreenButtonPainter.setColor(ContextCompat.getColor(getContext(), R.color.training_green));
        mGreenButtonPainter.setStyle(Paint.Style.FILL);
    }

    /**
     * Walks clockwise from 0 degrees. Each bar starts 0 to 3 degrees after the previous end and
     * spans 0 to 4 degrees. The walk stops once an end reaches 360 or more, so the bar count
     * differs on each call.
     */
    protected void calculateRandomBarcode() {
        mCodeList = new ArrayList<>();
        int rad = 0;
        while (rad < 360) {
            Random r = new Random();
            Barcode barcode = new Barcode();
            barcode.mStartRad = rad + r.nextInt(4);
            barcode.mEndRad = barcode.mStartRad + r.nextInt(5);
            rad = barcode.mEndRad;
            mCodeList.add(barcode);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawOverlay(canvas);
        drawBarcode(canvas);
        drawReverseBarcode(canvas);
        // The glow is hidden once the finished state is shown.
        if (!mFinish) {
            drawShadow(canvas, getWidth(), getHeight());
        }
        if (mAnimationRunning) {
            canvas.drawArc(mArcBounds, mProgress + 270, 25, false, mArcPainter);
        }
    }

    protected void drawOverlay(Canvas canvas) {

        int width = getWidth();
        int height = getHeight();

        int r = 90;

        // With a 900 px short side, R = 300 and the disc radius is 300/100*90 = 270. Because of
        // integer division, an R below 100 gives a zero radius.
        int R = Math.min(width, height) / 3;

        canvas.drawCircle(width / 2, height / 2, R / 100 * r, mPainter);

        int sr = 25;
        // The red button radius is 25% of R. The green finished disc drawn below is 30%.
        int ButtonR = R / 100 * sr;
        if (mFinish) {
            canvas.drawCircle(width / 2, height / 2, R / 100 * 30, mGreenButtonPainter);
            // Check mark: both strokes start half a button radius below the centre. This first
            // stroke is the shorter one (3/4 length), going up and left; the next one goes up and
            // right at full length.
            canvas.drawLine(width / 2, height / 2 + ButtonR / 2, width / 2 - ((float) (ButtonR * Math.cos(Math.toRadians(50)) * 3 / 4)), height / 2 + ButtonR / 2 - ((float) (ButtonR * Math.cos(Math.toRadians(40)) * 3 / 4)), mWhitePainter);
            canvas.drawLine(width / 2, height / 2 + ButtonR / 2, width / 2 + ((float) (ButtonR * Math.cos(Math.toRadians(50)))), height / 2 + ButtonR / 2 - ((float) (ButtonR * Math.cos(Math.toRadians(40)))), mWhitePainter);

        } else {
            canvas.drawCircle(width / 2, height / 2, ButtonR, mRedButtonPainter);
        }

        canvas.drawArc(mArcBounds, 0, 360, false, mBorderPainter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        // Uses the same radius as the white disc in drawOverlay. The 5 px inset on each side keeps
        // the ring just inside that disc.
        int rad = Math.min(width, height) / 3 / 100 * 90;

        mArcBounds.set(width / 2 - rad + 5, height / 2 - rad + 5, width / 2 + rad - 5, height / 2 + rad - 5);
    }

    public void setFinish(boolean mFinish) {
        this.mFinish = mFinish;
    }

    public void setListener(Listener listener) {
        // A null listener is replaced by the no-op default.
        this.listener = listener == null ? DUMMY_LISTENER : listener;
    }

    public void startBarcodeGeneration() {
        // The first frame runs after 30 ms, and the flag is set right away so drawBarcode draws
        // from the next invalidate.
        mHandler.postDelayed(runnableBarcode, FRAMEINTERVAL);
        mBarcodeRunning = true;
    }

    public void startGlowing() {
        mHandler.postDelayed(runnableGlowing, FRAMEINTERVAL);
        mGlowingRunning = true;
    }

    public void startReverseBarcodeGeneration() {
        mHandler.postDelayed(runnableReverseBarcode, FRAMEINTERVAL);
        mReverseBarcodeRunning = true;
    }

    public void startSpinning() {
        mHandler.postDelayed(runnableSpinner, FRAMEINTERVAL);
        mAnimationRunning = true;
    }

    public void stopBarcodeGeneration() {
        // Cancels both passes and resets their counters, so the next start begins from an empty
        // ring. The bars themselves are kept, so the same pattern is replayed.
        mHandler.removeCallbacks(runnableBarcode);
        mHandler.removeCallbacks(runnableReverseBarcode);
        mReverseBarcodeRunning = false;
        mBarcodeRunning = false;
        mReverseBarcodeProgress = 0;
        mBarcodeProgress = 0;
        invalidate();
    }

    public void stopGlowing() {
        mHandler.removeCallbacks(runnableGlowing);
        mGlowingRunning = false;
        invalidate();
    }

    public void stopSpinning() {
        mHandler.removeCallbacks(runnableSpinner);
        mAnimationRunning = false;
        invalidate();
    }

    /**
     * Start and end angles in degrees, measured clockwise from the top once drawn.
     */
    private class Barcode {
        public int mEndRad;
        public int mStartRad;
    }

    /**
     * onSpinForward fires when the barcode pass completes, and onSpinReverse when the wipe pass
     * completes.
     */
    public interface Listener {
        void onSpinForward();

        void onSpinReverse();
    }
}
