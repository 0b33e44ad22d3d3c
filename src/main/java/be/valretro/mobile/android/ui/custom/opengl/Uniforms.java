/*
 * Fixed slots for the bell and text shaders' uniform locations, both groups sharing one array.
 */
package be.valretro.mobile.android.ui.custom.opengl;

/**
 * Indices into ShaderController.uniforms.
 */
public final class Uniforms {
    public static final int BELL_MODELVIEWPROJECTION_MATRIX = 0;
    public static final int BELL_TIME = 1;
    public static final int BELL_TEXTURE = 2;
    public static final int BELL_TEXTURE_TEXT = 3;
    public static final int BELL_ALPHA = 4;
    public static final int BELL_WILDNESS = 5;
    public static final int TEXT_MODELVIEWPROJECTION_MATRIX = 6;
    public static final int TEXT_TEXTURE = 7;
    public static final int TEXT_ALPHA = 8;
    /**
     * Array size: it must stay one past the highest index above.
     */
    public static final int NUM_UNIFORMS = 9;
}
