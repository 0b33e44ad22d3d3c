/*
 * Plots a rolling history of up to 320 samples in the 0..255 range as a line with a gradient fill
 * underneath, plus a red horizontal line at an adjustable threshold. add appends samples to a ring
 * buffer, rebuilds the fill gradient from the current peak and repaints. onDraw walks the buffer
 * from the oldest sample to the newest.
 */
package be.valretro.mobile.android.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import be.valretro.mobile.android.util.UIUtil;

public class FroggeePulseAdjuster extends View {
    private final static int HISTORY_SIZE = 320;
    private final static int[] FILL_GRADIENT_COLORS = { 0xff888888, 0xffffffff };
    private final static float[] FILL_GRADIENT_POSITIONS = { 0.0f, 1.0f };

    private final static Paint PAINT_LINE;
    private final static Paint PAINT_PULSE;

    /**
     * Ring buffer: offset is the next write slot and size is the count of valid samples, capped at
     * HISTORY_SIZE.
     */
    private final int[] history = new int[HISTORY_SIZE];
    private int offset = 0;
    private int size = 0;
    private int pulseLine = 0;

    private Path path = new Path();
    private Paint fill = new Paint();

    static {
        PAINT_LINE = new Paint();
        PAINT_LINE.setColor(0xff000000);
        PAINT_LINE.setStyle(Paint.Style.STROKE);

        PAINT_PULSE = new Paint();
        PAINT_PULSE.setColor(0xffff0000);
        PAINT_PULSE.setStyle(Paint.Style.STROKE);
    }

    public FroggeePulseAdjuster(Context context) {
        super(context);
        this.init();
    }

    public FroggeePulseAdjuster(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private int getX(int index) {
        // Multiplies before dividing so integer maths keeps precision; index 160 on a 640-pixel
        // view gives x 320.
        return getWidth() * index / HISTORY_SIZE;
    }

    private int getY(int value) {
        // Inverts the scale so 255 is the top edge and 0 the bottom; on a 100-pixel view, 51 maps
        // to 100*204/255 = 80.
        return getHeight() * (255 - value) / 255;
    }

    private void init() {
        // The paints are static, so these widths apply to every instance.
        PAINT_LINE.setStrokeWidth(UIUtil.getDipToPixel(getContext(), 1));
        PAINT_PULSE.setStrokeWidth(UIUtil.getDipToPixel(getContext(), 2));
    }

    public void add(int[] values) {
        // When more than HISTORY_SIZE values arrive at once, later ones overwrite earlier ones
        // within the same call.
        for (int i = 0; i < values.length; ++i)
            this.history[(offset + i) % HISTORY_SIZE] = values[i];

        this.size = Math.min(HISTORY_SIZE, this.size + values.length);
        this.offset = (offset + values.length) % HISTORY_SIZE;

        int maxValue = 0;
        for (int i = 0; i < this.size; ++i)
            maxValue = Math.max(this.history[i], maxValue);
        int yMax = this.getY(maxValue);
        // Grey at the peak's height fading to white at the bottom, using the view height at the
        // time of this call.
        this.fill.setShader(new LinearGradient(0, yMax, 0, this.getHeight(), FILL_GRADIENT_COLORS, FILL_GRADIENT_POSITIONS, Shader.TileMode.REPEAT));

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.path.reset();
        // Index of the oldest sample: with offset 10 and size 320 it is 10, with offset 5 and size
        // 5 it is 0.
        int cursor = (this.offset - this.size + HISTORY_SIZE) % HISTORY_SIZE;
        this.path.moveTo(0, this.getY(this.history[cursor]));
        for (int i = 1; i < this.size; ++i) {
            int value = this.history[(cursor + i) % HISTORY_SIZE];
            this.path.lineTo(getX(i), this.getY(value));
        }
        canvas.drawPath(this.path, PAINT_LINE);

        // The outlined path is extended down to the bottom edge and back to the left, then closed,
        // so the same path fills the area under the curve.
        this.path.lineTo(this.getX(this.size - 1), this.getHeight());
        this.path.lineTo(0, this.getHeight());
        this.path.close();
        canvas.drawPath(this.path, this.fill);

        int y = this.getY(this.pulseLine);
        canvas.drawLine(0, y, this.getWidth(), y, PAINT_PULSE);
    }

    public void setPulseLine(int threshold) {
        this.pulseLine = threshold;
        invalidate();
    }
}
