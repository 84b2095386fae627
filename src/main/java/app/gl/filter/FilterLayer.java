package app.gl.filter;

import ai.prinolix.photoeditor.framework.api.services.EventHelpers;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import app.gl2.FilterPipelineHolder;
import app.gl2.MatrixUniformSetter;
import filters.TextureFilter;
import filters.TransformFilter;
import glutil.GlHelper;

/**
 * Draws a bitmap in three passes: transform, helper filter, then the final effect. Owns four
 * textures between init and release; all GL calls need the same current GL context.
 */
public final class FilterLayer {

    // ═══════════════════════════════════════════════════════════════════════════
    //  Geometry constants
    // ═══════════════════════════════════════════════════════════════════════════

    public static final float[] POSITIONS = {
            -1.0f,  1.0f,    // top left
            1.0f,  1.0f,    // top right
            -1.0f, -1.0f,   // bottom left
            1.0f, -1.0f     // bottom right
    };

    public static final float[] TEX_COORDS = {
            0.0f, 1.0f,    // top left
            1.0f, 1.0f,    // top right
            0.0f, 0.0f,    // bottom left
            1.0f, 0.0f     // bottom right
    };

    // ═══════════════════════════════════════════════════════════════════════════
    //  Member fields
    // ═══════════════════════════════════════════════════════════════════════════

    /** Filter that draws the bitmap with the transformation matrix. */
    public TransformFilter pipeline;

    /** Whether the textures and filters have been created. */
    public boolean initialized = false;

    /** Frame width(pixels) */
    public int width = 0;

    /** Frame height(pixels) */
    public int height = 0;

    /** Original image dimensions */
    public int imageWidth = 0, imageHeight = 0;

    /** 4x4 transformation matrix */
    public float[] transform = new float[16];

    /** When true, scaled vertices are divided by the largest coordinate so they fit the unit square. */
    public final boolean flipY;

    /**
     * init needs this to be non-null: with null, the buffers and effect stay unset and
     * setupPipeline cannot run.
     */
    public final Bitmap bitmap;

    /** Filter that draws the final result. */
    public TextureFilter program;

    /**
     * Texture id of the source bitmap.
     */
    public int bitmapTexture;

    /**
     * Texture the bitmap is drawn into first.
     */
    public int resultTexture;

    /**
     * The filter pipeline helper.
     */
    public final FilterPipelineHolder helper;

    /**
     * Texture the final result is drawn into.
     */
    public int frameTexture;

    /**
     * Texture the helper filter draws into.
     */
    public int sourceTexture;

    /**
     * Full-screen vertex positions.
     */
    public FloatBuffer positionBuffer;

    // ═══════════════════════════════════════════════════════════════════════════
    //  Positions and texture coordinate buffers
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Vertex positions scaled to the image aspect ratio on init.
     */
    public FloatBuffer flippedPositionBuffer;

    /**
     * Texture coordinates buffer.
     */
    public FloatBuffer texCoordBuffer;

    /**
     * Second texture coordinates buffer.
     */
    public FloatBuffer flippedTexCoordBuffer;

    /**
     * Filter assigned to {@link #program} on setup.
     */
    public TextureFilter effect;

    // ═══════════════════════════════════════════════════════════════════════════
    //  Constructor
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * @param effect The filter that draws the final result.
     * @param bitmap The source image.
     */
    public FilterLayer(TextureFilter effect, Bitmap bitmap) {
        this.helper = new FilterPipelineHolder();
        this.initialized = false;
        this.width = this.height = 0;
        this.imageWidth = this.imageHeight = 0;
        this.transform = new float[16];
        this.bitmap = bitmap;
        // Always true here, so init always runs the normalization step.
        this.flipY = true;

        // Buffers and the effect are only set up for a non-null bitmap
        if (bitmap != null) {
            this.imageWidth = bitmap.getWidth();
            this.imageHeight = bitmap.getHeight();

            this.positionBuffer = EventHelpers.toFloatBuffer(ByteBuffer.allocateDirect(POSITIONS.length * 4));
            this.positionBuffer.put(POSITIONS).position(0);

            this.flippedPositionBuffer = EventHelpers.toFloatBuffer(ByteBuffer.allocateDirect(POSITIONS.length * 4));
            this.flippedPositionBuffer.put(POSITIONS).position(0);

            this.texCoordBuffer = EventHelpers.toFloatBuffer(ByteBuffer.allocateDirect(TEX_COORDS.length * 4));
            this.texCoordBuffer.put(TEX_COORDS).position(0);

            this.flippedTexCoordBuffer = EventHelpers.toFloatBuffer(ByteBuffer.allocateDirect(TEX_COORDS.length * 4));
            this.flippedTexCoordBuffer.put(TEX_COORDS).position(0);

            this.effect = effect;
            // Starts as identity, so pass 1 draws the bitmap unchanged until transform is changed.
            Matrix.setIdentityM(this.transform, 0);
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    //  Pipeline lifecycle
    // ═══════════════════════════════════════════════════════════════════════════


    /**
     * Creates and initializes the filters at the current size.
     */
    public final void setupPipeline() {
        pipeline = new TransformFilter();
        // Must run after width and height are set in init, since the filters take their output
        // size from them.
        pipeline.setOutputSize(this.width, this.height);
        // Set transformation matrix
        pipeline.matrix = this.transform;
        // The same array object is given to the filter and the setter, so later writes to
        // transform reach them without a new setup.
        pipeline.runOnDraw(new MatrixUniformSetter(pipeline.matrixLocation, this.transform));
        pipeline.init();

        if (helper != null) {
            helper.pipeline.setOutputSize(this.width, this.height);
            helper.pipeline.init();
        }

        program = effect;
        // program is the effect from the constructor; it is initialized here, not there.
        program.init();
    }


    // ═══════════════════════════════════════════════════════════════════════════
    //  GLES20 layers lifecycle
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Releases the textures and the final filter's program.
     */
    public final void release() {
        if (initialized) {
            // The zero entry is skipped by the loop below.
            int[] group = { frameTexture, sourceTexture, 0, bitmapTexture, resultTexture };

            for (int id : group) {
                if (id != 0) {
                    GlHelper.deleteTexture(id);
                }
            }

            // Zeroed so no field keeps an id of a deleted texture.
            frameTexture = 0;
            sourceTexture = 0;
            bitmapTexture = 0;
            resultTexture = 0;

            TextureFilter cdpFilter = this.program;
            if (cdpFilter != null) {
                cdpFilter.initialized = false;
                GLES20.glDeleteProgram(cdpFilter.program);
                cdpFilter.release();
            }

            // Cleared so the next init allocates everything again, possibly at a new size.
            initialized = false;
        }
    }


    public final void init(int adaptWidth, int adaptHeight) {
        // Does nothing while initialized; call release first to change the size.
        if (!initialized) {
            // Update width and height with provided values
            this.width = adaptWidth;
            this.height = adaptHeight;

            // Example: a 2000x1000 image on a 1000x1000 output gives scales 1 and 2, so x becomes
            // ±2. A zero output size makes the scales infinite or NaN.
            float originalScale = this.imageHeight / (float) adaptHeight;
            float outputScale = this.imageWidth / (float) adaptWidth;
            float[] vertices = POSITIONS.clone();

            if (outputScale > originalScale) {
                float scale = outputScale / originalScale;
                for (int i = 0; i < 4; i++) {
                    vertices[i * 2] *= scale;
                }
            } else {
                float scale = originalScale / outputScale;
                for (int i = 0; i < 4; i++) {
                    vertices[i * 2 + 1] *= scale;
                }
            }

            // normalize, if necessary
            if (this.flipY) {
                // Vertices already within [-1, 1] leave maxVal at 1 and stay unchanged.
                float maxVal = 1.0f;
                for (float vertex : vertices) {
                    if (Math.abs(vertex) > maxVal) {
                        maxVal = vertex;
                    }
                }
                for (int i = 0; i < vertices.length; i++) {
                    vertices[i] /= maxVal;
                }
            }

            // Clear buffers before refilling
            FloatBuffer floatBuffer1 = this.flippedPositionBuffer;
            // Null only when the constructor got a null bitmap.
            if (floatBuffer1 != null) {
                floatBuffer1.clear();
                floatBuffer1.put(vertices);
                floatBuffer1.position(0);
            }

            // Allocate the final composition texture
            int[] buffers1 = new int[1];
            GLES20.glGenTextures(1, buffers1, 0);
            int texture1 = buffers1[0];
            GlHelper.bindTexture(texture1);
            GlHelper.allocateTextureStorage(this.width, this.height);
            this.frameTexture = texture1;

            // Allocate the texture the bitmap is drawn into
            int[] buffers2 = new int[1];
            GLES20.glGenTextures(1, buffers2, 0);
            int texture2 = buffers2[0];
            GlHelper.bindTexture(texture2);
            GlHelper.allocateTextureStorage(this.width, this.height);
            this.resultTexture = texture2;

            // Allocate the texture the helper filter draws into
            int[] buffers3 = new int[1];
            GLES20.glGenTextures(1, buffers3, 0);
            int texture3 = buffers3[0];
            GlHelper.bindTexture(texture3);
            GlHelper.allocateTextureStorage(this.width, this.height);
            this.sourceTexture = texture3;

            // Upload the source bitmap as a texture
            this.bitmapTexture = GlHelper.loadTexture(this.bitmap);

            // Runs after width and height are set, since the filters take their output size from
            // them.
            this.setupPipeline();

            // Set only after everything is created; if a step throws, the layer stays
            // uninitialized.
            this.initialized = true;
            Log.d("FilterLayer", "onInit: layer initialized");
        }
    }


    // ═══════════════════════════════════════════════════════════════════════════
    //  Rendering loop
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Draws one frame through the three passes.
     *
     * @param framebufferId The framebuffer being rendered to.
     */
    public final void render(int vertexBuffer, int framebufferId) {

        // Pass 1: draw the bitmap with the transformation into the result texture
        GlHelper.attachTexture(framebufferId, this.resultTexture);
        // Must run after init, since pipeline and program are null before it. The viewport is set
        // each pass to match the width x height target.
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Only pass 1 uses the aspect-scaled positions; passes 2 and 3 use the full-screen ones.
        pipeline.render(bitmapTexture, this.flippedPositionBuffer, this.texCoordBuffer);

        // Pass 2: run the helper filter on the result texture into the source texture
        GlHelper.attachTexture(framebufferId, this.sourceTexture);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Holds the same coordinates as texCoordBuffer; both are filled in the constructor.
        FloatBuffer texCoordBuffer = this.flippedTexCoordBuffer;
        FloatBuffer positionBuffer = this.positionBuffer;

        if (helper != null) {
            helper.pipeline.renderPasses(resultTexture, positionBuffer, texCoordBuffer, framebufferId);
        }

        // Pass 3: draw the input with the source texture as second input into the frame texture
        GlHelper.attachTexture(framebufferId, this.frameTexture);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        TextureFilter program = this.program;
        // The pass 2 output becomes the second input; the caller's first argument is passed
        // through as the first.
        program.secondTexture = sourceTexture;
        program.hasSecondTexture = true;
        // texCoordBuffer here is the local taken from flippedTexCoordBuffer, not the field.
        program.render(vertexBuffer, positionBuffer, texCoordBuffer);
    }
}
