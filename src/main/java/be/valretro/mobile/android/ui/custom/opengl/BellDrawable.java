/*
 * Draws a disc as a 42-vertex triangle fan, sized from a power value and overlaid with a text
 * texture made from a label, a sublabel and an optional icon. setPower sets the target scale and
 * the label. setLabel and setSubLabel only mark the text dirty, and the next updateWithDeltaTime
 * releases the old text texture and builds a new one, so a new label shows only after an update.
 * Drawing binds the enum's shared disc texture to unit 0 and the text texture to unit 1, and
 * passes the bell shader a per-bell frame counter, wildness and alpha.
 */
package be.valretro.mobile.android.ui.custom.opengl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.support.annotation.DrawableRes;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class BellDrawable extends AbstractDrawable {

    /**
     * Static and shared by every bell, so its read position must be reset on each draw.
     */
    private static final FloatBuffer CIRCLE_VERTICES = createCircle();
    private String label;
    private String subLabel;
    private boolean labelDirty;
    private float wildness;
    private BallTexture texture;
    private int textResource;
    /**
     * Starts at a random value from 0 to 499 so separate bells begin at different points, and
     * rises by one on each update.
     */
    private int timecount;
    /**
     * GL texture name, 0 until the first update builds the text texture; releaseTexture skips 0.
     */
    private int textTexture;
    private Bitmap icon;

    public BellDrawable(ValretroGLContext context, BallTexture texture, float value, int textResource, String subLabel) {
        this(context, texture, value, textResource, subLabel, 0);
    }

    /**
     * super starts scale at 1.0, and setPower sets only destScale, so scale.set(destScale) makes
     * the bell appear at its power size rather than easing down from 1.0.
     */
    public BellDrawable(ValretroGLContext context, BallTexture texture, float value, int textResource, String subLabel, @DrawableRes int iconRes) {
        super(context, context.shaderController.bellShader, 1.0f);

        this.textResource = textResource;
        this.wildness = 1.0f;
        this.timecount = (int) (Math.random() * 500);
        this.texture = texture;
        this.setPower(value);
        scale.set(destScale);
        this.subLabel = subLabel;
        labelDirty = true;
        // iconRes 0, as the shorter constructor passes, leaves the icon null, so the text texture
        // is built without one.
        icon = iconRes > 0 ? context.load(iconRes, 64) : null;
    }

    // Triangle fan: a center vertex followed by the rim vertices, 5 floats each
    private static FloatBuffer createCircle() {
        // 210 floats are 42 vertices of 5 floats: the centre and 41 rim points. Each vertex is x,
        // y, the rim angle in radians in the z slot, then u and v, which map the unit circle into
        // 0..1.
        float[] array = new float[210];
        array[0] = 0.0f;
        array[1] = 0.0f;
        array[2] = 0.0f;
        array[3] = 0.5f;
        array[4] = 0.5f;
        for (int i = 0; i < 41; ++i) {
            // i runs 0..40 over steps of 2π/40, so i = 40 returns to angle 0 and closes the fan.
            array[(i + 1) * 5 + 0] = (float) (Math.cos(i * 2.0f * 3.141592653589793 / 40.0) * 1.0);
            array[(i + 1) * 5 + 1] = (float) (Math.sin(i * 2.0f * 3.141592653589793 / 40.0) * 1.0);
            array[(i + 1) * 5 + 2] = (float) (i * 2.0f * 3.141592653589793 / 40.0);
            array[(i + 1) * 5 + 3] = (float) (Math.cos(i * 2.0f * 3.141592653589793 / 40.0) * 0.5 + 0.5);
            array[(i + 1) * 5 + 4] = (float) (Math.sin(i * 2.0f * 3.141592653589793 / 40.0) * 0.5 + 0.5);
        }
        // Overwrites the closing vertex with exact values matching the first rim vertex, including
        // a z of 0 instead of 2π.
        array[205] = 1.0f;
        array[206] = 0.0f;
        array[207] = 0.0f;
        array[208] = 1.0f;
        array[209] = 0.5f;

        // GL reads vertex data from a direct buffer in native byte order, at 4 bytes a float; the
        // position goes back to 0 so reading starts at the first float.
        final FloatBuffer floatBuffer = ByteBuffer.allocateDirect(array.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) floatBuffer.put(array)).position(0);
        return floatBuffer;
    }

    /**
     * Renders label and subLabel, with the icon when present, into a new texture using the
     * context's light and regular fonts; the caller owns it and must release it.
     */
    public TextureInfo createTextTexture() {
        return glContext.textureController.createTextureFromTextWithBitmap(label, subLabel, -1, glContext.fontLight, 80, 512, 512, glContext.fontRegular, icon);

    }

    @Override
    public void drawWithView(float[] viewMatrix) {
        // super computes modelViewProjection and selects the bell program first, because glUniform
        // calls apply only to the program in use.
        super.drawWithView(viewMatrix);
        GLES20.glUniform1i(ShaderController.uniforms[Uniforms.BELL_TIME], timecount);
        GLES20.glUniform1f(ShaderController.uniforms[Uniforms.BELL_WILDNESS], wildness);
        GLES20.glUniform1f(ShaderController.uniforms[Uniforms.BELL_ALPHA], alpha);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.handle);
        GLES20.glUniform1i(ShaderController.uniforms[Uniforms.BELL_TEXTURE], 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textTexture);
        GLES20.glUniform1i(ShaderController.uniforms[Uniforms.BELL_TEXTURE_TEXT], 1);

        ((Buffer) CIRCLE_VERTICES).position(0);
        // A 20-byte stride is 5 floats: attribute 0 reads x, y and the angle from float 0, and
        // attribute 3 reads u and v after the buffer is moved to float 3.
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 20, CIRCLE_VERTICES);
        GLES20.glEnableVertexAttribArray(0);

        ((Buffer) CIRCLE_VERTICES).position(3);
        GLES20.glVertexAttribPointer(3, 2, GLES20.GL_FLOAT, false, 20, CIRCLE_VERTICES);
        GLES20.glEnableVertexAttribArray(3);

        GLES20.glUniformMatrix4fv(ShaderController.uniforms[Uniforms.BELL_MODELVIEWPROJECTION_MATRIX], 1, false, modelViewProjection, 0);

        // 42 vertices cover the centre plus all 41 rim points, including the closing one.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 42);
    }

    public void setLabel(String label) {
        this.label = label;
        this.labelDirty = true;
    }

    public void setPower(double power) {
        // Radius = sqrt(|power|)/10000*30 + 0.1. For example, power 10000 gives 0.4. Negative power
        // is sized by its absolute value, as the label below uses.
        float n = (float) (Math.sqrt(Math.abs(power)) / 10000.0 * 30.0 + 0.10000000149011612);
        // Only the target changes, so after construction the size eases over later updates; power
        // 0 gives the smallest radius, 0.1.
        this.destScale.set(n, n, 1.0f);
        // The label is built from |power| through the string resource, and setLabel marks it so
        // the next update rebuilds the text texture.
        this.setLabel(glContext.context.getString(this.textResource, Math.abs(power)));
        this.dirty = true;
    }

    public void setSubLabel(String s) {
        this.subLabel = s;
        this.labelDirty = true;
    }

    /**
     * Read on every draw, so a new value shows on the next frame without a dirty flag.
     */
    public void setWildness(float wildness) {
        this.wildness = wildness;
    }

    @Override
    public void tearDownGL() {
        super.tearDownGL();
        // Only this bell's text texture is deleted; the disc texture handle lives in the shared
        // enum and is left alone.
        releaseTexture(this.textTexture);
    }

    @Override
    public void updateWithDeltaTime(float deltaTime) {
        super.updateWithDeltaTime(deltaTime);

        // The counter rises on every update, whether or not the label changed.
        ++timecount;
        if (!labelDirty) {
            return;
        }
        // The old texture is released before the new one replaces it, so each rebuild frees one GL
        // texture; labelDirty is cleared only after the new texture name is stored.
        releaseTexture(this.textTexture);
        this.textTexture = createTextTexture().getTextureName();
        this.labelDirty = false;
    }
}
