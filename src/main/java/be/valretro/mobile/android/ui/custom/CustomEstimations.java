/*
 * Draws a round gauge: a filled disc inside a stroked border ring, up to three centred lines of
 * text, and, when segments and a mode are set, coloured arcs with one-degree dividers, dot tickers
 * and labels on an outer ring. onMeasure derives the radius, centre and arc box from the measured
 * size and onDraw reads them, so drawing relies on a measure pass having run first. Each setter
 * stores its value and calls invalidate, and onDraw skips any text whose value is null and skips
 * segment drawing while the list is null.
 */
package be.valretro.mobile.android.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.EstimationMode;
import be.valretro.mobile.android.util.ColorUtil;
import be.valretro.mobile.android.util.UIUtil;

import java.util.List;

public class CustomEstimations extends View {
    private Paint mSegmentDividersPaint;
    /**
     * Pixel sizes that init converts from dp (border 5, spacing 10, title 35, subtitle 20, label
     * 15); besides sizing strokes and text, several are summed to place the outer label ring.
     */
    private int CIRCLEBORDERSIZE;
    private int CIRCLESPACESIZE;
    private int SUBTITLESIZE;
    private int LABELSIZE;
    private Paint mSegmentPaint;

    public CustomEstimations(Context context) {
        super(context);
        init(context);
    }

    public CustomEstimations(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomEstimations(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int TITLESIZE;
    private int mXPos;
    private int mYPos;
    private Paint mCirclePaint;
    private Paint mCircleBorderPaint;
    private int mRadius;
    private String mApplianceLabel;
    private String mEstimationLabel;
    private String mBrandLabel;
    private TextPaint mApplianceLabelTextPaint;
    private Paint mApplianceLabelPaint;
    private TextPaint mEstimationLabelTextPaint;
    private Paint mEstimationLabelPaint;
    private TextPaint mBrandLabelTextPaint;
    private Paint mBrandLabelPaint;
    private Paint mLabelPaint;
    private EstimationMode mMode;
    private List<Integer> mSegments;
    /**
     * Filled in onMeasure and reused on every draw, so onDraw allocates no rectangle.
     */
    private RectF mArcBoundingBox = new RectF();

    /**
     * Gives each entry an equal share of 360 degrees, starting at 270, the top of the circle,
     * since Android arc angles run clockwise from three o'clock; with 4 entries the arcs start at
     * 270, 360, 450 and 540. The sweep comes from mMode, so a mode must be set before segments are
     * drawn.
     */
    private void drawSegments(Canvas canvas) {
        double spaces = 360d / mSegments.size();

        for (int i = 0; i < mSegments.size(); ++i) {
            // The entry value and the green and olive colours go to ColorUtil, so each arc's
            // colour follows its own value.
            mSegmentPaint.setColor(ColorUtil.getInterpolatedColor(mSegments.get(i), ContextCompat.getColor(getContext(), R.color.estimation_green), ContextCompat.getColor(getContext(), R.color.estimation_olive)));

            // The start is cut to whole degrees and the sweep uses integer division; with 7
            // entries the spacing is 51.43, giving starts 270, 321, 372, and a total of 12 gives a
            // 30-degree sweep.
            canvas.drawArc(mArcBoundingBox, (int) (i * spaces + 270), 360 / mMode.getTotal(), false, mSegmentPaint);
        }
    }

    private void drawSegmentsLabels(Canvas canvas) {
        // Spreads labels evenly around a ring of radius mRadius + 2 borders + spacing +
        // subtitle/6, with the angle taken clockwise from the top, so x uses sin and y uses minus
        // cos.
        double segment = 2 * Math.PI / mMode.getLabels().length;
        double offset = 0;

        // Week and year labels move half a segment forward so they fall between the boundaries,
        // not on them.
        if (mMode == EstimationMode.WEEK || mMode == EstimationMode.YEAR) {
            offset = segment / 2;
        }

        for (int i = 0; i < mMode.getLabels().length; i++) {
            // Turning modes rotate the canvas about the label point so the text follows the
            // circle; save and restore keep that rotation from leaking into later labels.
            if (mMode.isTurn()) {
                canvas.save();
                // Angles strictly between 90 and 270, except 180, are turned by angle - 180 so the
                // text is not upside down; 120 degrees, for instance, becomes -60.
                if (Math.toDegrees(i * segment + offset) > 90 && Math.toDegrees(i * segment + offset) < 180 || Math.toDegrees(i * segment + offset) > 180 && Math.toDegrees(i * segment + offset) < 270) {

                    // The pivot y adds measured width / 48, the same downward shift used when
                    // drawing the text, so the rotation centres on the drawn label.
                    canvas.rotate((float) Math.toDegrees(i * segment + offset) - 180, (int) (Math.sin(i * segment + offset) * (mRadius + CIRCLEBORDERSIZE * 2 + CIRCLESPACESIZE + SUBTITLESIZE / 6) + mXPos), (int) (-Math.cos(i * segment + offset) * (mRadius + CIRCLEBORDERSIZE * 2 + CIRCLESPACESIZE + SUBTITLESIZE / 6) + mYPos + getMeasuredWidth() / 24 / 2));
                } else if (Math.toDegrees(i * segment + offset) >= 270 && Math.toDegrees(i * segment + offset) < 360) {
                    canvas.rotate((float) Math.toDegrees(i * segment + offset) + 360, (int) (Math.sin(i * segment + offset) * (mRadius + CIRCLEBORDERSIZE * 2 + CIRCLESPACESIZE + SUBTITLESIZE / 6) + mXPos), (int) (-Math.cos(i * segment + offset) * (mRadius + CIRCLEBORDERSIZE * 2 + CIRCLESPACESIZE + SUBTITLESIZE / 6) + mYPos + getMeasuredWidth() / 24 / 2));
                } else {
                    // This branch covers 0 to 90 and exactly 180; % 180 turns 180 into 0, so a
                    // bottom label stays upright.
                    canvas.rotate((float) Math.toDegrees(i * segment + offset) % 180, (int) (Math.sin(i * segment + offset) * (mRadius + CIRCLEBORDERSIZE * 2 + CIRCLESPACESIZE + SUBTITLESIZE / 6) + mXPos), (int) (-Math.cos(i * segment + offset) * (mRadius + CIRCLEBORDERSIZE * 2 + CIRCLESPACESIZE + SUBTITLESIZE / 6) + mYPos + getMeasuredWidth() / 24 / 2));
                }
                mLabelPaint.setTextAlign(Paint.Align.CENTER);
            } else if (Math.toDegrees(i * segment + offset) % 360 > 0 && Math.toDegrees(i * segment + offset) % 360 > 180) {
                mLabelPaint.setTextAlign(Paint.Align.RIGHT);
            } else if (Math.toDegrees(i * segment + offset) % 180 == 0) {
                mLabelPaint.setTextAlign(Paint.Align.CENTER);
            } else {
                mLabelPaint.setTextAlign(Paint.Align.LEFT);
            }

            // The label comes from a string resource, uppercased when the mode asks for capitals.
            canvas.drawText(mMode.getCapital() ? getResources().getString(mMode.getLabels()[i]).toUpperCase() : getResources().getString(mMode.getLabels()[i]), (int) (Math.sin(i * segment + offset) * (mRadius + CIRCLEBORDERSIZE * 2 + CIRCLESPACESIZE + SUBTITLESIZE / 6) + mXPos), (int) (-Math.cos(i * segment + offset) * (mRadius + CIRCLEBORDERSIZE * 2 + CIRCLESPACESIZE + SUBTITLESIZE / 6) + mYPos + getMeasuredWidth() / 24 / 2), mLabelPaint);
            if (mMode.isTurn()) {
                canvas.restore();
            }

        }
    }

    private void drawSpacings(Canvas canvas) {
        // Sizes the gaps so that n segments plus n one-degree dividers fill 360: with 4 segments
        // the spacing is 89 and dividers start at 359, 449, 539 and 629, each sweeping one degree
        // in the grey divider paint over the arcs.
        double spaces = (360 - mSegments.size()) / (double) mSegments.size();

        for (int i = 0; i < mSegments.size(); i++) {
            canvas.drawArc(mArcBoundingBox, (int) ((i + 1) * spaces + 270) + i * 1, 1, false, mSegmentDividersPaint);
        }
    }

    private void drawTickers(Canvas canvas) {
        if (mMode.getDrawTickers()) {
            // Places getTotal() one-dp dots on the label ring, starting one step past the top.
            double segment = 2 * Math.PI / mMode.getTotal();

            for (int i = 1; i <= mMode.getTotal(); i++) {
                // Positions that are multiples of total / label count are skipped because a label
                // stands there; with 60 positions and 12 labels the step is 5, so dots appear at
                // 1–4, 6–9 and so on.
                if (i % (mMode.getTotal() / mMode.getLabels().length) != 0) {
                    canvas.drawCircle((int) (Math.sin(i * segment) * (mRadius + CIRCLEBORDERSIZE * 2 + CIRCLESPACESIZE + SUBTITLESIZE / 6) + mXPos), (int) (-Math.cos(i * segment) * (mRadius + CIRCLEBORDERSIZE * 2 + CIRCLESPACESIZE + SUBTITLESIZE / 6) + mYPos), UIUtil.getDipToPixel(getContext(), 1), mLabelPaint);
                }
            }
        }
    }

    /**
     * Builds every paint once, here instead of in onDraw; the sizes must be set first because the
     * paints read them.
     */
    private void init(Context context) {
        CIRCLEBORDERSIZE = (int) UIUtil.getDipToPixel(context, 5);
        CIRCLESPACESIZE = (int) UIUtil.getDipToPixel(context, 10);
        TITLESIZE = (int) UIUtil.getDipToPixel(context, 35);
        SUBTITLESIZE = (int) UIUtil.getDipToPixel(context, 20);
        LABELSIZE = (int) UIUtil.getDipToPixel(context, 15);

        mCirclePaint = new Paint();
        mCirclePaint.setColor(ContextCompat.getColor(context, R.color.estimation_80_olive));
        mCirclePaint.setStyle(Paint.Style.FILL);

        mCircleBorderPaint = new Paint();
        mCircleBorderPaint.setColor(ContextCompat.getColor(context, R.color.estimation_grey));
        mCircleBorderPaint.setStrokeWidth(CIRCLEBORDERSIZE);
        mCircleBorderPaint.setStyle(Paint.Style.STROKE);

        // Copies the border paint, then sets a stroke as wide as the spacing so the arcs fill the
        // band between disc and border.
        mSegmentPaint = new Paint(mCircleBorderPaint);
        mSegmentPaint.setColor(ContextCompat.getColor(context, R.color.estimation_grey));
        mSegmentPaint.setStrokeWidth(CIRCLESPACESIZE);
        mSegmentPaint.setStyle(Paint.Style.STROKE);

        mLabelPaint = new Paint();
        mLabelPaint.setColor(ContextCompat.getColor(context, R.color.estimation_olive));
        mLabelPaint.setTextSize(LABELSIZE);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);

        mSegmentDividersPaint = new Paint();
        mSegmentDividersPaint.setColor(ContextCompat.getColor(context, R.color.estimation_grey));
        mSegmentDividersPaint.setStrokeWidth(CIRCLESPACESIZE);
        mSegmentDividersPaint.setStyle(Paint.Style.STROKE);

        mApplianceLabelPaint = new Paint();
        mApplianceLabelPaint.setColor(Color.WHITE);
        mApplianceLabelPaint.setTextSize(SUBTITLESIZE);
        mApplianceLabelPaint.setTextAlign(Paint.Align.CENTER);

        // The estimation and brand paints copy the white, centred appliance paint; only the
        // estimation text is enlarged to title size.
        mEstimationLabelPaint = new Paint(mApplianceLabelPaint);
        mEstimationLabelPaint.setTextSize(TITLESIZE);

        mBrandLabelPaint = new Paint(mApplianceLabelPaint);

        // These TextPaint copies are used only to measure text when ellipsizing in onDraw.
        mApplianceLabelTextPaint = new TextPaint(mApplianceLabelPaint);
        mEstimationLabelTextPaint = new TextPaint(mEstimationLabelPaint);
        mBrandLabelTextPaint = new TextPaint(mBrandLabelPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The disc comes first and the border ring is drawn one spacing further out, leaving a
        // band that the segment arcs later fill.
        canvas.drawCircle(mXPos, mYPos, mRadius, mCirclePaint);
        canvas.drawCircle(mXPos, mYPos, mRadius + CIRCLESPACESIZE, mCircleBorderPaint);

        if (mApplianceLabel != null) {
            // Each line is cut with an ellipsis to 1.5 times the radius; the appliance line sits
            // half a title size above the centre, the estimation half a title size below, and the
            // brand one subtitle size lower still.
            canvas.drawText(TextUtils.ellipsize(mApplianceLabel,
                    mApplianceLabelTextPaint,
                    (float) (mRadius * 1.5),
                    TextUtils.TruncateAt.END).toString(),
                    mXPos,
                    mYPos - (TITLESIZE / 2), mApplianceLabelPaint);
        }

        if (mEstimationLabel != null) {
            canvas.drawText(TextUtils.ellipsize(mEstimationLabel,
                    mEstimationLabelTextPaint,
                    (float) (mRadius * 1.5),
                    TextUtils.TruncateAt.END).toString(),
                    mXPos,
                    mYPos + (TITLESIZE / 2), mEstimationLabelPaint);
        }

        if (mBrandLabel != null) {
            canvas.drawText(TextUtils.ellipsize(mBrandLabel,
                    mBrandLabelTextPaint,
                    (float) (mRadius * 1.5),
                    TextUtils.TruncateAt.END).toString(),
                    mXPos,
                    mYPos + (TITLESIZE / 2) + SUBTITLESIZE, mBrandLabelPaint);
        }

        if (mSegments != null) {
            drawSegments(canvas);
            drawSpacings(canvas);
            drawTickers(canvas);
        }

        if (mMode != null) {
            drawSegmentsLabels(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The radius is a third of the shorter side minus spacing and border; a 900 by 1200 px
        // view at 3x density gives 300 - 30 - 15 = 255.
        mRadius = (getMeasuredWidth() > getMeasuredHeight() ? getMeasuredHeight() : getMeasuredWidth()) / 3 - CIRCLESPACESIZE - CIRCLEBORDERSIZE;

        mXPos = (getMeasuredWidth()) / 2;
        mYPos = (getMeasuredHeight()) / 2;

        // The arc box extends spacing / 6 beyond the radius, so with 30 px spacing it is 520 px
        // wide and centred on the view.
        int left = getMeasuredWidth() / 2 - mRadius - CIRCLESPACESIZE / 6;
        int top = getMeasuredHeight() / 2 - mRadius - CIRCLESPACESIZE / 6;
        int right = getMeasuredWidth() / 2 + mRadius + CIRCLESPACESIZE / 6;
        int bottom = getMeasuredHeight() / 2 + mRadius + CIRCLESPACESIZE / 6;
        mArcBoundingBox.set(left, top, right, bottom);
    }

    /**
     * Like the other setters this calls invalidate(), so new text shows at the next frame.
     */
    public void setText(String appliance) {
        this.mApplianceLabel = appliance;
        invalidate();
    }

    public void setBrand(String brand) {
        this.mBrandLabel = brand;
        invalidate();
    }

    public void setEstimation(String label) {
        this.mEstimationLabel = label;
        invalidate();
    }

    public void setMode(EstimationMode mode) {
        this.mMode = mode;
        invalidate();
    }

    public void setSegments(List<Integer> segments) {
        // The caller's list itself is kept, so later changes to it show at whatever draw comes
        // next.
        this.mSegments = segments;
        invalidate();
    }
}
