/*
 * Chains filters into one render. Nested groups are flattened into a single ordered list, and each
 * pass reads the previous pass's output texture. onOutputSizeChanged creates two offscreen
 * framebuffer/texture pairs at the output size, and the passes use them alternately. renderPasses
 * draws only once the initialized flag, those pass targets and the flattened list are all in
 * place. release frees the pairs and each direct child's program.
 */
package app.gl2;

import android.annotation.SuppressLint;
import android.opengl.GLES20;

import ai.prinolix.photoeditor.framework.api.services.EventHelpers;

import app.gl.geometry.TextureCoords;
import app.gl.geometry.VertexCoords;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FilterGroup extends BaseFilter {

    // *********************************************************************************************
    // PUBLIC PROPERTIES
    // *********************************************************************************************

    public final FloatBuffer alternateTextureCoordBuffer;
    /**
     * textureCoordBuffer actually holds VertexCoords.VERTICES and serves as the vertex buffer for
     * every pass after the first. flippedTextureCoordBuffer holds DEFAULT_COORDS, and
     * alternateTextureCoordBuffer holds getTextureCoords(true).
     */
    public final FloatBuffer flippedTextureCoordBuffer;
    public final FloatBuffer textureCoordBuffer;
    /**
     * Direct children in insertion order; flattenedFilters keeps the same order with nested groups
     * expanded, and it is what renderPasses iterates.
     */
    public List<BaseFilter> filters;
    /**
     * Two entries each once allocated, indexed by pass number modulo 2; null before the first size
     * change and after release.
     */
    public int[] passFramebuffers;
    public int[] passTextures;
    public ArrayList<BaseFilter> flattenedFilters;

    // *********************************************************************************************
    // FUNCTIONS
    // *********************************************************************************************

    public FilterGroup() {
        filters = null;
        this.filters = new ArrayList<>();
        // 32 bytes give 8 floats, so VERTICES and DEFAULT_COORDS must fit in 8 floats; the
        // alternate buffer is sized from its own array.
        this.textureCoordBuffer = EventHelpers.toFloatBuffer(ByteBuffer.allocateDirect(32));
        ((Buffer) this.textureCoordBuffer.put(VertexCoords.VERTICES)).position(0);
        this.flippedTextureCoordBuffer = EventHelpers.toFloatBuffer(ByteBuffer.allocateDirect(32));
        ((Buffer) this.flippedTextureCoordBuffer.put(TextureCoords.DEFAULT_COORDS)).position(0);
        float[] flipTexture = TextureCoords.getTextureCoords(true);
        this.alternateTextureCoordBuffer = EventHelpers.toFloatBuffer(ByteBuffer.allocateDirect(flipTexture.length * 4));
        ((Buffer) this.alternateTextureCoordBuffer.put(flipTexture)).position(0);
    }

    public final void addFilter(BaseFilter filter) {
        // A null filter is ignored; every add rebuilds the flattened list, which expands groups
        // nested inside the new filter.
        if (filter != null) {
            filters.add(filter);
            flattenFilters();
        }
    }

    @Override
    public final void release() {
        if (this.passTextures != null) {
            GLES20.glDeleteTextures(this.passTextures.length, this.passTextures, 0);
            this.passTextures = null;
        }

        if (this.passFramebuffers != null) {
            GLES20.glDeleteFramebuffers(this.passFramebuffers.length, this.passFramebuffers, 0);
            this.passFramebuffers = null;
        }
        BaseFilter filter;

        // Only direct children are visited. Each is marked uninitialized and loses its program, so
        // it must be initialized again before reuse.
        for (BaseFilter baseFilter : this.filters) {
            filter = baseFilter;
            filter.initialized = false;
            GLES20.glDeleteProgram(filter.program);
            filter.release();
        }
    }

    @Override
    public final void render(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        this.renderPasses(textureId, vertexBuffer, textureBuffer, 0);
    }

    @Override
    public final void init() {
        super.init();
        BaseFilter filter;
        for (BaseFilter baseFilter : this.filters) {
            filter = baseFilter;
            filter.onInit();
        }
    }

    @Override
    public final void onOutputSizeChanged(int width, int height) {
        int size;
        this.outputWidth = width;
        this.outputHeight = height;
        // The old textures are deleted only inside the framebuffer check, so both arrays are freed
        // together before new ones are made.
        if (this.passFramebuffers != null) {
            if (this.passTextures != null) {
                GLES20.glDeleteTextures(this.passTextures.length, this.passTextures, 0);
                this.passTextures = null;
            }
            GLES20.glDeleteFramebuffers(this.passFramebuffers.length, this.passFramebuffers, 0);
            this.passFramebuffers = null;
        }
        int index = 0;
        for (size = this.filters.size(); index < size; ++index) {
            this.filters.get(index).onOutputSizeChanged(width, height);
        }
        ArrayList<BaseFilter> flatFilters = this.flattenedFilters;
        // No targets are made for an empty flattened list, which leaves renderPasses drawing
        // nothing.
        if (flatFilters != null && flatFilters.size() > 0) {
            this.passFramebuffers = new int[2];
            this.passTextures = new int[2];
            for (int i = 0; i < 2; ++i) {
                GLES20.glGenFramebuffers(1, this.passFramebuffers, i);
                GLES20.glGenTextures(1, this.passTextures, i);
                // Each target is an RGBA unsigned-byte texture of width by height with linear
                // filtering and edge clamping, attached as the colour attachment. Both bindings
                // are reset to 0 afterwards.
                GLES20.glBindTexture(3553, this.passTextures[i]);
                GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
                GLES20.glTexParameterf(3553, 10240, 9729.0f);
                GLES20.glTexParameterf(3553, 10241, 9729.0f);
                GLES20.glTexParameterf(3553, 10242, 33071.0f);
                GLES20.glTexParameterf(3553, 10243, 33071.0f);
                GLES20.glBindFramebuffer(36160, this.passFramebuffers[i]);
                GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.passTextures[i], 0);
                GLES20.glBindTexture(3553, 0);
                GLES20.glBindFramebuffer(36160, 0);
            }
        }
    }

    @SuppressLint({"WrongCall"})
    public final void renderPasses(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer, int defaultFramebuffer) {
        // Queued tasks run first, oldest first, under the queue's lock, so their GL updates happen
        // before this frame's passes.
        synchronized (pendingDrawTasks) {
            while (!pendingDrawTasks.isEmpty()) {
                pendingDrawTasks.removeFirst().run();
            }
        }
        if (this.initialized && this.passFramebuffers != null && this.passTextures != null) {
            if (this.flattenedFilters == null) {
                return;
            }
            int size = this.flattenedFilters.size();
            int previousTexture = textureId;
            int index = 0;
            // Every pass but the last renders into one of two alternating framebuffers.
            while (index < size) {
                BaseFilter filter = this.flattenedFilters.get(index);
                boolean isNotLast;
                if (index < size - 1) {
                    isNotLast = true;
                } else {
                    isNotLast = false;
                }
                // With 3 filters, pass 0 draws the input into framebuffer 0 and pass 1 reads
                // texture 0 into framebuffer 1. Pass 2 reads texture 1 into the bound framebuffer,
                // which is defaultFramebuffer because pass 1 restored it.
                if (isNotLast) {
                    GLES20.glBindFramebuffer(36160, this.passFramebuffers[index % 2]);
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                }
                // Only the first pass uses the caller's vertex and texture buffers.
                if (index == 0) {
                    filter.render(previousTexture, vertexBuffer, textureBuffer);
                } else {
                    // The last pass picks coordinates by the parity of the pass count: 2 filters
                    // give alternateTextureCoordBuffer, 3 give flippedTextureCoordBuffer. A single
                    // filter takes the index 0 branch instead.
                    if (index == size - 1) {
                        if (size % 2 == 0) {
                            textureBuffer = alternateTextureCoordBuffer;
                        } else {
                            textureBuffer = flippedTextureCoordBuffer;
                        }
                    } else {
                        textureBuffer = flippedTextureCoordBuffer;
                    }
                    filter.render(previousTexture, textureCoordBuffer, textureBuffer);
                }
                if (isNotLast) {
                    GLES20.glBindFramebuffer(36160, defaultFramebuffer);
                    previousTexture = this.passTextures[index % 2];
                }
                ++index;
            }
        }
    }

    public final void flattenFilters() {
        // Depth-first: a nested group flattens itself first and its list replaces it in place, so
        // order follows a left-to-right walk. Nested groups with null or empty lists add nothing,
        // and clearing first stops earlier entries from piling up.
        if (this.filters != null) {
            if (this.flattenedFilters == null) {
                this.flattenedFilters = new ArrayList<>();
            } else {
                this.flattenedFilters.clear();
            }
            for (BaseFilter filter : this.filters) {
                if (filter instanceof FilterGroup) {
                    FilterGroup filterGroup = (FilterGroup) filter;
                    filterGroup.flattenFilters();
                    List<BaseFilter> filters = filterGroup.flattenedFilters;

                    if (filters != null) {
                        if (!filters.isEmpty()) {
                            this.flattenedFilters.addAll(filters);
                        }
                    }
                } else {
                    this.flattenedFilters.add(filter);
                }
            }
        }
    }
}
