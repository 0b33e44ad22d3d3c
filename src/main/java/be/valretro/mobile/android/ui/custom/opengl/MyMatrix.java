/*
 * Fills 16 floats from offset with a column-major OpenGL perspective projection. fovy is in
 * radians and is passed straight to Math.tan; f is the cotangent of half of it. If zNear equals
 * zFar, the float division yields Infinity instead of throwing.
 */
package be.valretro.mobile.android.ui.custom.opengl;

public class MyMatrix {

    public static void perspectiveM(float[] m, int offset, float fovy, float aspect, float zNear, float zFar) {
        final float f = 1.0f / (float) Math.tan(fovy * 0.5f);
        final float rangeReciprocal = 1.0f / (zNear - zFar);

        m[offset + 0] = f / aspect;
        m[offset + 1] = 0.0f;
        m[offset + 2] = 0.0f;
        m[offset + 3] = 0.0f;

        m[offset + 4] = 0.0f;
        m[offset + 5] = f;
        m[offset + 6] = 0.0f;
        m[offset + 7] = 0.0f;

        m[offset + 8] = 0.0f;
        m[offset + 9] = 0.0f;
        m[offset + 10] = (zFar + zNear) * rangeReciprocal;
        m[offset + 11] = -1.0f;

        m[offset + 12] = 0.0f;
        m[offset + 13] = 0.0f;
        m[offset + 14] = (2.0f * zFar * zNear) * rangeReciprocal;
        m[offset + 15] = 0.0f;
    }
}
