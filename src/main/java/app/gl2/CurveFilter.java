/*
 * Applies tone curves to an image on the GPU and blends the curved colour with the original
 * according to the intensityPositive uniform. init queues uploads of the curve bitmaps through
 * runOnDraw. bindTextures binds the resulting textures to units 3 and 4 with their coordinate
 * attributes before a draw. release deletes each texture whose flag has been cleared to false,
 * then resets both ids to -1.
 */
package app.gl2;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.gl.geometry.TextureCoords;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CurveFilter extends BaseFilter {

    // *********************************************************************************************
    // PROPERTIES
    // *********************************************************************************************

    private static final String VERTEX_SHADER = "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "attribute vec4 inputTextureCoordinate2;\n" +
            "attribute vec4 inputTextureCoordinate3;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "varying vec2 textureCoordinate3;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
            "    textureCoordinate3 = inputTextureCoordinate3.xy;\n" +
            "}";
    /**
     * Each RGB channel indexes the y=0 row of a curve texture: inputImageTexture2 above 0.5,
     * inputImageTexture3 below. map turns the distance from 0.5 into the blend weight. For
     * example, 0.75 gives (0.75-0.5)/(1-0.5)=0.5, 0.25 gives (0.25-0.5)/(0-0.5)=0.5, and 0.0 gives
     * 1.0, the full curve. Exactly 0.5 leaves the pixel unchanged.
     */
    private static final String FRAGMENT_SHADER = "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "varying highp vec2 textureCoordinate3;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform sampler2D inputImageTexture3;\n" +
            "uniform float intensityPositive;\n" +
            "float map(float value, float min1, float max1, float min2, float max2){\n" +
            "    float perc = (value - min1) / (max1 - min1);\n" +
            "    float value1 = perc * (max2 - min2) + min2;\n" +
            "    return value1;\n" +
            "}\n" +
            "void main() {\n" +
            "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    highp vec4 color;\n" +
            "    if (intensityPositive > 0.5){\n" +
            "        lowp float redCurveValue = texture2D(inputImageTexture2, vec2(textureColor.r, 0.0)).r;\n" +
            "        lowp float greenCurveValue = texture2D(inputImageTexture2, vec2(textureColor.g, 0.0)).g;\n" +
            "        lowp float blueCurveValue = texture2D(inputImageTexture2, vec2(textureColor.b, 0.0)).b;\n" +
            "        color = vec4(redCurveValue, greenCurveValue, blueCurveValue, map(intensityPositive, 0.5, 1.0, 0.0, 1.0));\n" +
            "    } else if (intensityPositive < 0.5){\n" +
            "        lowp float redCurveValue = texture2D(inputImageTexture3, vec2(textureColor.r, 0.0)).r;\n" +
            "        lowp float greenCurveValue = texture2D(inputImageTexture3, vec2(textureColor.g, 0.0)).g;\n" +
            "        lowp float blueCurveValue = texture2D(inputImageTexture3, vec2(textureColor.b, 0.0)).b;\n" +
            "        color = vec4(redCurveValue, greenCurveValue, blueCurveValue, map(intensityPositive, 0.5, 0.0, 0.0, 1.0));\n" +
            "    } else {\n" +
            "        color = textureColor;\n" +
            "    }\n" +
            "    gl_FragColor = mix(textureColor, color, color.a);\n" +
            "}";
    /**
     * Attribute and sampler locations found by name in init; they stay 0 until init runs.
     */
    public int textureCoord3Location;
    public int curveTexture2Location;
    public int textureCoord2Location;
    public int curveTexture3Location;
    /**
     * Curve source bitmaps; init queues only those that are non-null and not recycled.
     */
    public Bitmap curveBitmap2;
    public Bitmap curveBitmap;
    /**
     * curveTexture feeds the inputImageTexture2 sampler and curveTexture2 feeds
     * inputImageTexture3; each is -1 while no texture exists.
     */
    public int curveTexture;
    /**
     * release deletes curveTexture only when this is false; it starts true and TextureUploadTask
     * clears it after creating the texture.
     */
    public boolean ownsCurveTexture;
    public int curveTexture2;
    public boolean ownsCurveTexture2;
    /**
     * Coordinates for the second and third texture-coordinate attributes; the constructor makes
     * both fields refer to one buffer.
     */
    public ByteBuffer textureCoordBuffer;
    public ByteBuffer textureCoordBuffer2;

    // *********************************************************************************************
    // FUNCTIONS
    // *********************************************************************************************
    
    public CurveFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        curveTexture = -1;
        curveTexture2 = -1;
        ownsCurveTexture = true;
        ownsCurveTexture2 = true;
        // 32 bytes hold 8 floats, four (s, t) pairs, so the array must fit in 8 floats or put
        // overflows. Writing through the float view leaves the byte buffer's own position at 0.
        float[] textureCords = TextureCoords.getTextureCoords(false);
        textureCoordBuffer = ByteBuffer.allocateDirect(32)
                .order(ByteOrder.nativeOrder());
        ((Buffer) textureCoordBuffer.asFloatBuffer()
                .put(textureCords)).flip();
        // Both attributes read the same coordinates, so writing to one buffer changes both.
        textureCoordBuffer2 = textureCoordBuffer;
    }

    @Override
    public final void release() {
        // Deletes only when the flag is false, then forgets the id either way, so a later init can
        // queue a new upload.
        if (!ownsCurveTexture) {
            GLES20.glDeleteTextures(1, new int[]{curveTexture}, 0);
        }
        curveTexture = -1;
        if (!ownsCurveTexture2) {
            GLES20.glDeleteTextures(1, new int[]{curveTexture2}, 0);
        }
        curveTexture2 = -1;
    }

    @Override
    public final void bindTextures() {
        // Unit 3 carries curveTexture for inputImageTexture2 and unit 4 carries curveTexture2 for
        // inputImageTexture3. Each attribute reads 2 tightly packed floats per vertex.
        GLES20.glEnableVertexAttribArray(textureCoord2Location);
        GLES20.glActiveTexture(33987);
        GLES20.glBindTexture(3553, curveTexture);
        GLES20.glUniform1i(curveTexture2Location, 3);
        ((Buffer) textureCoordBuffer).position(0);
        // Attribute data is read from the buffer's current position, hence the rewind just before.
        GLES20.glVertexAttribPointer(textureCoord2Location, 2, 5126, false, 0, textureCoordBuffer);
        GLES20.glEnableVertexAttribArray(textureCoord3Location);
        GLES20.glActiveTexture(33988);
        GLES20.glBindTexture(3553, curveTexture2);
        GLES20.glUniform1i(curveTexture3Location, 4);
        ((Buffer) textureCoordBuffer2).position(0);
        GLES20.glVertexAttribPointer(textureCoord3Location, 2, 5126, false, 0, textureCoordBuffer2);
    }

    @Override
    public void init() {
        // glGetAttribLocation and glGetUniformLocation return -1 for a name that is not active in
        // program.
        super.init();
        textureCoord2Location = GLES20.glGetAttribLocation(program, "inputTextureCoordinate2");
        textureCoord3Location = GLES20.glGetAttribLocation(program, "inputTextureCoordinate3");
        curveTexture2Location = GLES20.glGetUniformLocation(program, "inputImageTexture2");
        curveTexture3Location = GLES20.glGetUniformLocation(program, "inputImageTexture3");
        GLES20.glEnableVertexAttribArray(textureCoord2Location);
        GLES20.glEnableVertexAttribArray(textureCoord3Location);
        Bitmap bitmap2;
        Bitmap bitmap = curveBitmap;
        // An upload is queued only when the bitmap exists, is not recycled and curveTexture is
        // still -1; the GL work is handed to runOnDraw instead of being done here.
        if (bitmap != null && !bitmap.isRecycled() && curveTexture == -1) {
            bitmap2 = curveBitmap;
            boolean recycled = true;
            if (bitmap2 == null || !bitmap2.isRecycled()) {
                recycled = false;
            }
            if (!recycled) {
                curveBitmap = bitmap2;
                if (bitmap2 != null) {
                    runOnDraw(new TextureUploadTask(this, bitmap2));
                }
            }
        }
        bitmap = curveBitmap2;
        // The second bitmap passes the same test, also checked against curveTexture, and is handed
        // to TaskRunner with argument 0.
        if (bitmap != null && !bitmap.isRecycled() && curveTexture == -1) {
            bitmap2 = curveBitmap2;
            boolean recycled = true;
            if (bitmap2 == null || !bitmap2.isRecycled()) {
                recycled = false;
            }
            if (!recycled) {
                curveBitmap2 = bitmap2;
                if (bitmap2 != null) {
                    runOnDraw(new TaskRunner(this, 0, bitmap2));
                }
            }
        }
    }
}
