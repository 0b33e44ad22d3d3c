/*
 * Compiles and links the bell and text GLSL programs from asset files as soon as it is
 * constructed, so a GL context must be current on the calling thread. Each program runs the same
 * steps: read the source text, compile the vertex and fragment shaders, bind attribute slots,
 * link, and then record uniform locations in the static uniforms table that drawables read when
 * they draw. The bell program is loaded before the text program. If the bell program fails, the
 * process exits; if the text program fails to link, it returns false after deleting its objects.
 */
package be.valretro.mobile.android.ui.custom.opengl;

import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.GLES20;

import be.valretro.mobile.android.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShaderController {

    /**
     * Shared by every instance and indexed by the Uniforms constants, so each construction
     * overwrites the locations stored by the previous one.
     */
    public static int[] uniforms = new int[Uniforms.NUM_UNIFORMS];
    public int bellShader;
    public int textShader;
    private Context context;

    public ShaderController(Context context) {
        this.context = context;
        loadShaders();
    }

    /**
     * Returns the shader handle, or 0 when glCreateShader fails or compilation reports a status of
     * 0; a failed shader is deleted first.
     */
    private int compileShader(final int type, final String shaderCode) {

        int shaderHandle = GLES20.glCreateShader(type);

        if (shaderHandle != 0) {
            // Pass in the shader source.
            GLES20.glShaderSource(shaderHandle, shaderCode);

            // Compile the shader.
            GLES20.glCompileShader(shaderHandle);

            // Get the compilation status.
            final int[] compileStatus = new int[1];

            GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

            if (compileStatus[0] == 0) {
                GLES20.glDeleteShader(shaderHandle);
                shaderHandle = 0;
            }
        }

        return shaderHandle;
    }

    /**
     * Returns null when the asset can't be opened or read; the stream is closed in the finally
     * block even if reading throws.
     */
    private String getShaderSource(String sourceFile) {
        String result = null;
        AssetManager assetManager = context.getAssets();
        InputStream inputStream;
        try {
            inputStream = assetManager.open(sourceFile);
            try {
                result = getStringFromInputStream(inputStream);
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            Logger.e(this, "Could not read the shader file for path " + sourceFile, e);
        }
        return result;
    }

    /**
     * Joins the lines with "\n" and adds no trailing newline, so an empty stream gives "". On a
     * read error, the text gathered so far is returned.
     */
    private static String getStringFromInputStream(InputStream inputStream) {
        StringBuilder builder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    private boolean linkProgram(int program) {
        GLES20.glLinkProgram(program);

        final int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);

        // GL_TRUE is 1, so any other link status counts as failure; the info log is reported and
        // the program is deleted.
        if (linkStatus[0] != 1) {
            Logger.e(this, "Could not link program: ");
            Logger.softAssert(this, GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);

            return false;
        }

        return true;
    }

    private boolean loadBellShader() {
        int vertShader;
        int fragShader;

        bellShader = GLES20.glCreateProgram();

        // A null source from getShaderSource reaches glShaderSource unchanged.
        vertShader = compileShader(GLES20.GL_VERTEX_SHADER, getShaderSource("Shader.vsh"));
        if (vertShader == 0) {
            Logger.softAssert(this, "Could not create vertShader");
            // The process exits immediately, so no bell drawing can proceed without this shader.
            System.exit(-1);
        }

        fragShader = compileShader(GLES20.GL_FRAGMENT_SHADER, getShaderSource("Shader.fsh"));
        if (fragShader == 0) {
            Logger.softAssert(this, "Could not create fragShader");
            System.exit(-1);
        }

        GLES20.glAttachShader(bellShader, vertShader);
        GLES20.glAttachShader(bellShader, fragShader);

        // Attribute bindings only take effect at link time, so they must come before linkProgram.
        // Slots 0 and 3 match the glVertexAttribPointer indices used by the drawables.
        GLES20.glBindAttribLocation(bellShader, 0, "position");
        GLES20.glBindAttribLocation(bellShader, 3, "texCoordIn");

        if (!linkProgram(bellShader)) {
            if (vertShader > 0) {
                GLES20.glDeleteShader(vertShader);
            }
            if (fragShader > 0) {
                GLES20.glDeleteShader(fragShader);
            }
            if (bellShader > 0) {
                GLES20.glDeleteProgram(bellShader);
            }
            // Exit code -2 marks a link failure, while -1 marks a compile failure.
            System.exit(-2);
            return false;
        }

        // Locations are looked up only after a successful link; a name the shader doesn't use
        // yields -1.
        uniforms[Uniforms.BELL_MODELVIEWPROJECTION_MATRIX] = GLES20.glGetUniformLocation(bellShader, "modelViewProjectionMatrix");
        uniforms[Uniforms.BELL_TIME] = GLES20.glGetUniformLocation(bellShader, "time");
        uniforms[Uniforms.BELL_TEXTURE] = GLES20.glGetUniformLocation(bellShader, "bellTexture");
        uniforms[Uniforms.BELL_TEXTURE_TEXT] = GLES20.glGetUniformLocation(bellShader, "textTexture");
        uniforms[Uniforms.BELL_ALPHA] = GLES20.glGetUniformLocation(bellShader, "alpha");
        uniforms[Uniforms.BELL_WILDNESS] = GLES20.glGetUniformLocation(bellShader, "wildness");
        return true;
    }

    private void loadShaders() {
        loadBellShader();
        loadTextShader();
    }

    private boolean loadTextShader() {
        int vertShader;
        int fragShader;

        textShader = GLES20.glCreateProgram();

        vertShader = compileShader(GLES20.GL_VERTEX_SHADER, getShaderSource("TextShader.vsh"));
        // Unlike the bell shader, a compile failure here is only reported and attaching continues.
        if (vertShader == 0) {
            Logger.softAssert(this, "Could not create vertShader");
        }

        fragShader = compileShader(GLES20.GL_FRAGMENT_SHADER, getShaderSource("TextShader.fsh"));
        if (fragShader == 0) {
            Logger.softAssert(this, "Could not create fragShader");
        }

        GLES20.glAttachShader(textShader, vertShader);
        GLES20.glAttachShader(textShader, fragShader);

        GLES20.glBindAttribLocation(textShader, 0, "position");
        GLES20.glBindAttribLocation(textShader, 3, "texCoordIn");

        if (!linkProgram(textShader)) {
            if (vertShader > 0) {
                GLES20.glDeleteShader(vertShader);
            }
            if (fragShader > 0) {
                GLES20.glDeleteShader(fragShader);
            }
            if (textShader > 0) {
                GLES20.glDeleteProgram(textShader);
            }
            return false;
        }

        uniforms[Uniforms.TEXT_MODELVIEWPROJECTION_MATRIX] =
                GLES20.glGetUniformLocation(textShader, "modelViewProjectionMatrix");
        uniforms[Uniforms.TEXT_TEXTURE] = GLES20.glGetUniformLocation(textShader, "textTexture");
        uniforms[Uniforms.TEXT_ALPHA] = GLES20.glGetUniformLocation(textShader, "alpha");
        return true;
    }
}
