/*
 * Draws a fixed placeholder image through one GL pass as a SuspendingProcessor. processBuffers
 * decodes the image into a texture, sets the vertex and texture-coordinate buffers, and sizes the
 * renderer to the fitted image size. processInput passes the surface size on, and onRender draws
 * the texture into the given framebuffer with a pass-through shader. prepare deletes the texture
 * and destroys the renderer, while release detaches it.
 */
package app.dravevel.placeholder

import app.bitmap.source.ImageSource
import app.filter.multipass.AspectCorrectionFilter
import app.filter3.GlFilterData
import app.dravevel.task.GLInputManager
import app.inference.SuspendingProcessor
import graphics.util.createClampedTexture
import graphics.util.deleteTextures
import graphics.util.toImageSize
import image.geometry.Dimensions
import java.nio.FloatBuffer
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GLPlaceholder(
    maxSize: Int,
    private val placeholder: ImageSource
) : SuspendingProcessor {

    /**
     * The image size scaled to fit within maxSize. It serves as the filter's aspect dimensions and
     * as the size passed to onSurfaceChanged.
     */
    private val target = placeholder.toImageSize().fitWithin(maxSize)

    private val renderer = AspectCorrectionFilter(
        aspectDims = target,
        glInputManager = GLInputManager(
            GlFilterData(
                vertexShader = """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            
            varying vec2 textureCoordinate;
            
            void main()
            {
                gl_Position = position;
                textureCoordinate = inputTextureCoordinate.xy;
            }
            """,
                fragmentShader = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform sampler2D inputImageTexture2;
            
            void main()
            {
                 gl_FragColor = texture2D(inputImageTexture, textureCoordinate);
            } 
            """,
                inputs = mutableListOf()
            )
        ),
        cropMode = 2,
        false
    )

    /**
     * Holds -1 until processBuffers creates a texture, and prepare sets it back to -1 after
     * deleting it. The current id is handed back to createClampedTexture on each upload.
     */
    private var textureId = -1
    private val mutex = Mutex()

    override suspend fun processBuffers(vertexBuffer: FloatBuffer, textureBuffer: FloatBuffer) {
        // The placeholder is decoded again on every call, and the previous texture id is passed
        // along with the new bitmap.
        textureId = createClampedTexture(placeholder.decodeBitmap(), textureId)
        renderer.setVertexAttributes(vertexBuffer, textureBuffer)
        renderer.onSurfaceChanged(target)
    }

    override suspend fun processInput(targetSize: Dimensions) {
        renderer.onSurfaceDimensionsChanged(targetSize)
    }

    override suspend fun onRender(fb: Int): Int {
        // The lock keeps concurrent onRender calls from drawing with the shared renderer at the
        // same time.
        mutex.withLock {
            // The placeholder texture is bound as input 0
            val inputTextureIds = mapOf(0u to textureId)
            val output = renderer.drawPass(fb, inputTextureIds, false)
            return output
        }
    }

    override suspend fun execute(extendLifetime: Boolean) = Unit

    override suspend fun prepare() {
        // The texture is deleted before the id is cleared, so the next processBuffers starts again
        // from -1.
        deleteTextures(textureId)
        textureId = -1
        renderer.onDestroy()
    }

    override suspend fun release() {
        renderer.onDetach()
    }
}
