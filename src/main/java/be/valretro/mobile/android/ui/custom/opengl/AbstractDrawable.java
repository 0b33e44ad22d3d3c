/*
 * Holds the animated state of an OpenGL ES 2.0 object and turns it into a model-view-projection
 * matrix for drawing. Each frame, updateWithDeltaTime eases the current position, scale and alpha
 * toward their dest values and then rebuilds modelView. After that, drawWithView multiplies
 * modelView by the caller's view matrix and selects the shader program, and subclasses bind their
 * uniforms and geometry after calling it. setPosition and setScale move both the current and the
 * dest values, so the object jumps; the setDest methods set only the target to ease toward.
 */
package be.valretro.mobile.android.ui.custom.opengl;

import android.opengl.GLES20;
import android.opengl.Matrix;

import be.valretro.mobile.android.util.Logger;

import java.nio.IntBuffer;

public abstract class AbstractDrawable {
    /**
     * Built as translate times scale in updateWithDeltaTime and null until that first runs.
     */
    private float[] modelView;
    protected float[] modelViewProjection;
    protected final ValretroGLContext glContext;
    protected int shader;

    protected final Vector3f position;
    protected final Vector3f destPosition;
    protected final Vector3f rotation;
    protected final Vector3f scale;
    protected final Vector3f destScale;
    protected float alpha;
    protected float destAlpha;

    /**
     * Every update method sets this, so after the three calls in updateWithDeltaTime it is true.
     */
    protected boolean dirty;
    protected boolean dead;
    protected boolean locked;

    /**
     * size sets x and y of both scale and destScale, with z kept at 1; dirty starts true so the
     * first update builds modelView.
     */
    public AbstractDrawable(ValretroGLContext glContext, int shader, float size) {
        this.glContext = glContext;
        this.shader = shader;

        this.position = new Vector3f(0, 0, 0);
        this.destPosition = new Vector3f(0, 0, 0);
        this.rotation = new Vector3f(0, 0, 0);
        this.scale = new Vector3f(size, size, 1);
        this.destScale = new Vector3f(size, size, 1);

        this.alpha = 1f;
        this.destAlpha = 1f;

        this.dirty = true;
        this.dead = false;
        this.locked = false;
    }

    /**
     * 0 names no created texture, so it is skipped without a GL call; the GL call needs the thread
     * that owns the context.
     */
    public static void releaseTexture(int textureID) {
        if (textureID == 0) {
            return;
        }
        IntBuffer t = IntBuffer.allocate(1);
        t.put(0, textureID);
        GLES20.glDeleteTextures(1, t);
    }

    /**
     * A new zeroed array is made on every call; if viewMatrix is null or modelView has not been
     * built yet, the multiply is skipped and the zero matrix stays in place for the subclass to
     * upload.
     */
    public void drawWithView(float[] viewMatrix) {
        modelViewProjection = new float[16];
        if (viewMatrix != null && modelView != null) {
            Matrix.multiplyMM(modelViewProjection, 0, viewMatrix, 0, modelView, 0);
        } else {
            Logger.d(this, "OpenGL would have crashed here");
        }
        GLES20.glUseProgram(shader);
    }

    public float getAlpha() {
        return this.alpha;
    }

    public Vector3f getDestPosition() {
        return this.destPosition;
    }

    public Vector3f getDestScale() {
        return this.destScale;
    }

    public Vector3f getPosition() {
        return this.position;
    }

    public Vector3f getScale() {
        return this.scale;
    }

    public boolean isDead() {
        return dead;
    }

    /**
     * Only the current value changes, so updateAlpha eases it back toward destAlpha; a lasting
     * change also needs setDestAlpha.
     */
    public void setAlpha(float a) {
        this.alpha = a;
    }

    public void setDead(boolean d) {
        this.dead = d;
    }

    public void setDestAlpha(float a) {
        this.destAlpha = a;
    }

    public void setDestPosition(float x, float y, float z) {
        destPosition.set(x, y, z);
    }

    public void setDestScale(float x, float y, float z) {
        destScale.x = x;
        destScale.y = y;
        destScale.z = z;
    }

    /**
     * Setting both values leaves zero distance, so updatePosition holds the object in place
     * instead of gliding there.
     */
    public void setPosition(float x, float y, float z) {
        position.set(x, y, z);
        destPosition.set(x, y, z);
    }

    /**
     * Both scale and destScale change, so the size jumps without easing.
     */
    public void setScale(float x, float y, float z) {
        scale.x = x;
        scale.y = y;
        scale.z = z;
        setDestScale(x, y, z);
    }

    public void tearDownGL() {

    }

    public void updateAlpha(float deltaTime) {
        if (Math.abs(alpha - destAlpha) > 0.001) {
            // Each call closes deltaTime*2 of the remaining gap. Example: alpha 0, destAlpha 1,
            // deltaTime 0.1 gives 0.2, then 0.36, then 0.488. With deltaTime above 0.5 the weight
            // exceeds 1 and alpha passes destAlpha.
            alpha = alpha * (1.0f - deltaTime * 2.0f) + deltaTime * 2.0f * destAlpha;
        } else {
            alpha = destAlpha;
        }
        dirty = true;
    }

    //Position
    public void updatePosition(float deltaTime) {
        // While farther than 0.001 away, position blends toward destPosition by the fraction
        // deltaTime*1.6; once closer, it snaps onto the target so it settles exactly.
        if (Vector3f.distance(position, destPosition) > 0.001f) {
            float blend = 1.6f;
            Vector3f newPos = Vector3f.lerp(position, destPosition, deltaTime * blend);
            position.set(newPos);
        } else {
            position.set(destPosition);
        }
        dirty = true;
    }

    public void updateScale(float deltaTime) {
        if (Vector3f.distance(scale, destScale) > 0.001) {
            // Eases with the weight deltaTime*2, the same rate as alpha and faster than position's
            // 1.6.
            scale.set(Vector3f.lerp(scale, destScale, deltaTime * 2.0f));
        } else {
            scale.set(destScale);
        }
        dirty = true;
    }

    public void updateWithDeltaTime(float deltaTime) {
        // Scale, position and alpha are all eased before the matrix is rebuilt, so the matrix uses
        // this frame's values.
        updateScale(deltaTime);
        updatePosition(deltaTime);
        updateAlpha(deltaTime);

        if (!dirty) {
            return;
        }

        float[] modelView = new float[16];
        Matrix.setIdentityM(modelView, 0);
        // Translating and then scaling gives translate times scale, so vertices are scaled about
        // the object's own origin before being moved to position.
        Matrix.translateM(modelView, 0, position.x, position.y, position.z);
        Matrix.scaleM(modelView, 0, scale.x, scale.y, scale.z);
        this.modelView = modelView;
    }
}
