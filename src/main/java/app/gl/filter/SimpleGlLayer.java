/*
 * Manages a GL layer that owns two width-by-height textures, a FilterGroup and three direct float
 * buffers for a full-screen quad. The constructor fills the buffers. init runs once until release:
 * it records the size, rewrites flippedPositionBuffer, allocates both textures and creates the
 * filter. release deletes the textures, releases the filter if that filter is initialized, and
 * clears the flag so init can run again. init and release make GLES20 calls, so they need a
 * current GL context on the calling thread.
 */
package app.gl.filter;

import ai.prinolix.photoeditor.framework.api.services.EventHelpers;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import app.gl2.FilterGroup;
import glutil.GlHelper;

public final class SimpleGlLayer {

    // ═══════════════════════════════════════════════════════════════════════════
    // Geometry constants
    // ═══════════════════════════════════════════════════════════════════════════

    public static final float[] POSITIONS = {
            -1.0f,  1.0f,    // top left
            1.0f,  1.0f,    // top right
            -1.0f, -1.0f,   // bottom left
            1.0f, -1.0f     // bottom right
    };

    /**
     * Coordinates follow the same corner order as POSITIONS, so each vertex pairs with the
     * matching corner of the texture, with v 1.0 at the top.
     */
    public static final float[] TEX_COORDS = {
            0.0f, 1.0f,    // top left
            1.0f, 1.0f,    // top right
            0.0f, 0.0f,    // bottom left
            1.0f, 0.0f     // bottom right
    };

    // ═══════════════════════════════════════════════════════════════════════════
    // Member fields
    // ═══════════════════════════════════════════════════════════════════════════

    /** Filter created on init and released with the layer. */
    public FilterGroup shader;

    // ═══════════════════════════════════════════════════════════════════════════
    // Positions and texture coordinate buffers
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Full-screen vertex positions.
     */
    public final FloatBuffer positionBuffer;

    /**
     * Vertex positions scaled on init.
     */
    public final FloatBuffer flippedPositionBuffer;

    /**
     * Texture coordinates.
     */
    public final FloatBuffer texCoordBuffer;

    // ═══════════════════════════════════════════════════════════════════════════
    // Internal state
    // ═══════════════════════════════════════════════════════════════════════════

    /** Whether the textures and the filter have been created. */
    public boolean initialized = false;

    /** Frame width(pixels) */
    public int width = 0;

    /** Frame height(pixels) */
    public int height = 0;

    /**
     * Second texture allocated on init.
     */
    public int textureId;

    /**
     * First texture allocated on init.
     */
    public int framebufferId;

    // ═══════════════════════════════════════════════════════════════════════════
    // Constructor
    // ═══════════════════════════════════════════════════════════════════════════

    public SimpleGlLayer() {
        // Each buffer is direct with 4 bytes per float, which is 8 floats here. It is rewound to
        // position 0 after the put so reads start at the first vertex.
        positionBuffer = EventHelpers.toFloatBuffer(ByteBuffer.allocateDirect(POSITIONS.length * 4));
        positionBuffer.put(POSITIONS).position(0);

        flippedPositionBuffer = EventHelpers.toFloatBuffer(ByteBuffer.allocateDirect(POSITIONS.length * 4));
        flippedPositionBuffer.put(POSITIONS).position(0);

        // Standard texture coordinates
        texCoordBuffer = EventHelpers.toFloatBuffer(ByteBuffer.allocateDirect(TEX_COORDS.length * 4));
        texCoordBuffer.put(TEX_COORDS).position(0);
    }

    // ═══════════════════════════════════════════════════════════════════════════
    //  GLES20 layers lifecycle
    // ═══════════════════════════════════════════════════════════════════════════


    /**
     * Releases the textures and the filter.
     */
    public final void release() {
        if (initialized) {
            // The loop skips zero entries, so ids that were never allocated are not passed to
            // deleteTexture.
            int[] group = {framebufferId, textureId, 0, 0};

            for (int id : group) {
                if (id != 0) {
                    GlHelper.deleteTexture(id);
                }
            }

            // Ids are zeroed so that a later init starts with no leftover handles.
            framebufferId = 0;
            textureId = 0;

            FilterGroup filter = this.shader;
            // The filter is released only if its own initialized flag is set. A filter that was
            // created but never initialized is left alone.
            if (filter != null && filter.initialized) {
                filter.release();
            }

            initialized = false;
        }
    }

    public final void init(int adaptWidth, int adaptHeight) {
        // Repeated calls while initialized do nothing, even with a new size. To resize, call
        // release first.
        if (!initialized) {
            // Update width and height with provided values
            this.width = adaptWidth;
            this.height = adaptHeight;

            // width and height were just set to the arguments, so both ratios are 1 for any
            // nonzero size. For example, 1080 by 1920 gives 1.0 and 1.0, the else branch runs with
            // scale 1, and the quad is unchanged. With a zero size both ratios are NaN, and so are
            // the y coordinates.
            float originalScale = height / (float) adaptHeight;
            float outputScale = width / (float) adaptWidth;
            float[] vertices = POSITIONS.clone();

            // When the width ratio is larger, the x coordinates (even indices) are stretched.
            // Otherwise the y coordinates (odd indices) are.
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

            // Clear buffers before refilling
            FloatBuffer floatBuffer1 = this.flippedPositionBuffer;
            // clear resets position and limit to capacity, so the 8 floats overwrite from index 0.
            // position(0) then rewinds the buffer for reading.
            floatBuffer1.clear();
            floatBuffer1.put(vertices);
            floatBuffer1.position(0);

            // Allocate the first texture
            int[] buffers1 = new int[1];
            GLES20.glGenTextures(1, buffers1, 0);
            int texture = buffers1[0];

            // The first id is kept in framebufferId. Both textures get the same width-by-height
            // storage through GlHelper.
            GlHelper.bindTexture(texture);
            GlHelper.allocateTextureStorage(width, height);
            framebufferId = texture;

            // Allocate the second texture
            int[] buffers2 = new int[1];
            GLES20.glGenTextures(1, buffers2, 0);
            int intermediateTexture = buffers2[0];

            GlHelper.bindTexture(intermediateTexture);
            GlHelper.allocateTextureStorage(width, height);
            textureId = intermediateTexture;

            // initialized is set only after everything above succeeds. An exception before that
            // point leaves the flag false, and release then does nothing.
            shader = new FilterGroup();
            shader.setOutputSize(width, height);
            shader.init();

            initialized = true;
        }
    }
}
