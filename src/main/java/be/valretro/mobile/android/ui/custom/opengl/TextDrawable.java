/*
 * Draws a text label as a textured square. The text, and an optional icon, is rendered by
 * TextureController into a 1024x1024 texture. Changing the text sets a dirty flag, and the texture
 * is rebuilt on the next updateWithDeltaTime. Once the label is fully opaque and has reached its
 * destination, its target alpha drops to 0 so it fades out.
 */
package be.valretro.mobile.android.ui.custom.opengl;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TextDrawable extends AbstractDrawable {
    /**
     * Each vertex holds five floats: x, y, z, then u, v. The stride is therefore 20 bytes. Drawn
     * as a fan, the four corners cover the square from -1 to 1.
     */
    private static final float[] quadPoints =
            {
                    -1.0f, -1.0f, 0.0f, 0f, 0f,
                    1.0f, -1.0f, 0.0f, 1f, 0f,
                    1.0f, 1.0f, 0.0f, 1f, 1f,
                    -1.0f, 1.0f, 0.0f, 0f, 1f,
            };
    /**
     * A single static buffer shared by all instances; drawWithView moves its position, so the
     * position is reset before each pointer call.
     */
    private static final FloatBuffer quadVertices = asFloatBuffer(quadPoints);
    private Bitmap icon;
    private boolean dirty;
    private int fontSize;
    private String text;
    private int textTexture;

    public TextDrawable(ValretroGLContext glContext, String text, int fontSize) {
        super(glContext, glContext.shaderController.textShader, 1.0f);
        this.icon = null;
        this.fontSize = fontSize;
        this.text = text;
        this.dirty = true;
        setupText();
    }

    private static FloatBuffer asFloatBuffer(float[] array) {
        ByteBuffer bb = ByteBuffer.allocateDirect(array.length * 4);
        // GL reads the data as native floats, so the direct buffer must use native byte order; the
        // position is reset to 0 so GL reads from the first element.
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(array);
        fb.position(0);
        return fb;
    }

    private TextureInfo createTextTexture() {
        TextureController textureController = glContext.textureController;
        return textureController.createTextureFromText(text, Color.BLACK, glContext.fontRegular, fontSize, 1024, 1024);
    }

    private TextureInfo createTextTextureWithIcon() {
        TextureInfo textureInfo = glContext.textureController.createTextureFromTextWithIcon(
                icon, text,
                Color.BLACK,
                glContext.fontRegular,
                fontSize,
                1024,
                1024);
        return textureInfo;
    }

    private void setupText() {
        setupTexture();
    }

    private void setupTexture() {
        // Frees the previous texture before replacing it; in the constructor, textTexture is still
        // 0 here.
        releaseTexture(textTexture);
        if (icon == null) {
            TextureInfo textInfo = createTextTexture();
            textTexture = textInfo.getTextureName();
        } else {
            TextureInfo textInfo = createTextTextureWithIcon();
            textTexture = textInfo.getTextureName();
        }
        dirty = false;
    }

    @Override
    public void drawWithView(float[] view) {
        super.drawWithView(view);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textTexture);
        // The sampler uniform is set to 0 so that it reads from GL_TEXTURE0, which was just bound.
        GLES20.glUniform1i(ShaderController.uniforms[Uniforms.TEXT_TEXTURE], 0);
        GLES20.glUniform1f(ShaderController.uniforms[Uniforms.TEXT_ALPHA], alpha);

        // Setup vertex position.
        quadVertices.position(0);
        // Position reads the first 3 floats of each vertex; after position(3), the
        // texture-coordinate pointer starts at u in the same buffer.
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 20, quadVertices);
        GLES20.glEnableVertexAttribArray(0);

        // Setup texture coordinates.
        quadVertices.position(3);
        GLES20.glVertexAttribPointer(3, 2, GLES20.GL_FLOAT, false, 20, quadVertices);
        GLES20.glEnableVertexAttribArray(3);

        // Update uniform values.
        GLES20.glUniformMatrix4fv(ShaderController.uniforms[Uniforms.TEXT_MODELVIEWPROJECTION_MATRIX], 1,
                false, modelViewProjection, 0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
    }

    /**
     * An id of 0 or less clears the icon; otherwise the resource is loaded as an 80x80 bitmap,
     * which is used the next time the texture is rebuilt.
     */
    public void setIcon(int icon) {
        if (icon > 0) {
            this.icon = glContext.load(icon, 80);
        } else {
            this.icon = null;
        }
    }

    public void setText(String text) {
        // The label is made fully visible again and its fade target is reset.
        alpha = 1;
        destAlpha = 1;
        this.text = text;
        dirty = true;
    }

    @Override
    public void tearDownGL() {
        super.tearDownGL();
        releaseTexture(textTexture);
    }

    @Override
    public void updateAlpha(float dt) {
        super.updateAlpha(dt);
        if (alpha <= 0.1) {
            dead = false;
        }
    }

    @Override
    public void updatePosition(float dt) {
        super.updatePosition(dt);
        // When alpha is exactly 1 and the label is within 0.001 of its target, destAlpha is set to
        // 0 and the fade-out begins.
        if (alpha == 1 && Vector3f.distance(position, destPosition) <= 0.001f) {
            destAlpha = 0f;
        }
    }

    @Override
    public void updateWithDeltaTime(float dt) {
        super.updateWithDeltaTime(dt);

        // The rebuild happens here, during the frame update, so it runs on the thread that drives
        // the drawables.
        if (dirty) {
            setupTexture();
        }
    }
}
