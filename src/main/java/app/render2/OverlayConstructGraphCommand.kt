/*
 * Builds the render graph that blends an overlay image onto a base image and stores its nodes,
 * renderers and edges on the CanvasView so the other overlay commands can change them later. The
 * overlay runs through an opacity effect, then through a source node that applies the crop buffer
 * and transform. Both the multiply and screen blend nodes take the base image on input 0 and this
 * transformed overlay on input 1, and both feed a pass-through destination. The multiply edges go
 * into completedOps and the screen edges into pendingOps, and `scale` decides which set starts
 * enabled. After building, the graph goes to the render listener and a gesture target is attached.
 */
package app.render2

import app.filter3.GlFilterData
import app.dravevel.task.GLInputManager
import app.support.readRawResourceText
import com.velvenia.pictroEdit.R
import editor.canvas.CanvasView
import dravevel.base.GlCommand
import graph.GraphBuilder
import graphics.ShaderFactory

/**
 * Runs inside the CanvasView's scope, so every unqualified name here reads or writes a field of
 * `capability`.
 */
internal class OverlayConstructGraphCommand(
    private val capability: CanvasView,
) : GlCommand(capability) {

    override suspend fun run(): Unit = capability.run {
        // Both images must be present; otherwise nothing is built and all view fields keep their
        // old values.
        if (baseImage == null) return
        if (brushSettings == null) return

        val builder = GraphBuilder()
        // The handle stays in baseHandle because both blend branches below connect from it.
        baseHandle = builder.addOutputNode(
            resource = baseImage!!,
            tag = "rsc_base_resource"
        )

        // OverlayUpdateCommand looks this node up by renderScope to swap in a new overlay image.
        renderScope = builder.addOutputNode(
            resource = brushSettings!!,
            tag = "rsc_overlay_resource"
        )

        val renderer = ShaderFactory.rootFilter().let { filter ->
            GLInputManager(filter).also {
                // This root-filter renderer is kept for crop buffer uploads and for the gesture
                // attachment at the end.
                secondaryRenderer = it
            }
        }

        // Only baseImage and brushSettings were checked, so `!!` throws here if layerStore or
        // dimensions is still null.
        val cropOuts = builder.addSourceNode(
            input = renderer,
            cropBuffer = layerStore!!,
            resultSize = dimensions!!,
            tag = "cmp_backdrop_transform_node"
        )

        val overlayNode = builder.addEffectNode(
            effectFilter = GLInputManager(
                filterData = ShaderFactory.overlayFilter(context)
            ).also {
                // OverlayOpacityCommand later writes the "opacity" value through primaryRenderer.
                primaryRenderer = it
            },
            tag = "cmp_overlay_opacity",
            false
        )

        val multiplyNode = builder.addEffectNode(
            effectFilter = GLInputManager(
                filterData = GlFilterData(
                    "\n            attribute vec4 position;\n            attribute vec4 inputTextureCoordinate;\n            \n            varying vec2 textureCoordinate;\n            \n            void main()\n            {\n                gl_Position = position;\n                textureCoordinate = inputTextureCoordinate.xy;\n            }\n            ",
                    context.readRawResourceText(R.raw.multiply_blend_frag),
                    ShaderFactory.defaultInputs()
                )
            ),
            tag = "cmp_multiply_blend",
            false
        )

        val screenNode = builder.addEffectNode(
            effectFilter = GLInputManager(
                filterData = GlFilterData(
                    "\n            attribute vec4 position;\n            attribute vec4 inputTextureCoordinate;\n            \n            varying vec2 textureCoordinate;\n            \n            void main()\n            {\n                gl_Position = position;\n                textureCoordinate = inputTextureCoordinate.xy;\n            }\n            ",
                    context.readRawResourceText(R.raw.screen_blend_frag),
                    ShaderFactory.defaultInputs()
                )
            ),
            tag = "cmp_screen_blend",
            false
        )

        // Its fragment shader samples only inputImageTexture, so it outputs unchanged whatever
        // blend result is connected to input 0.
        val destination = builder.addEffectNode(
            effectFilter = GLInputManager(
                filterData = GlFilterData(
                    "\n            attribute vec4 position;\n            attribute vec4 inputTextureCoordinate;\n            \n            varying vec2 textureCoordinate;\n            \n            void main()\n            {\n                gl_Position = position;\n                textureCoordinate = inputTextureCoordinate.xy;\n            }\n            ",
                    "\n            varying highp vec2 textureCoordinate;\n            uniform sampler2D inputImageTexture;\n            uniform sampler2D inputImageTexture2;\n            \n            void main()\n            {\n                 gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n            } \n            ",
                    ShaderFactory.defaultInputs()
                )
            ),
            tag = "cmp_default",
            false
        )

        // This overlay → opacity → transform chain is enabled for every mode.
        builder.connect(renderScope!!, overlayNode, 0, true)
        builder.connect(overlayNode, cropOuts, 0, true)

        // Mode 2 enables the multiply branch, mode 1 the screen branch.
        completedOps.add(
            builder.connect(baseHandle!!, multiplyNode, 0, scale == 2)
        )
        // Slot 1 of each blend node gets the transformed overlay, and slot 0 gets the base.
        completedOps.add(
            builder.connect(cropOuts, multiplyNode, 1, scale == 2)
        )

        pendingOps.add(
            builder.connect(baseHandle!!, screenNode, 0, scale == 1)
        )
        pendingOps.add(
            builder.connect(cropOuts, screenNode, 1, scale == 1)
        )

        // Both blend nodes feed destination slot 0, but at most one of these edges is enabled.
        // With scale 2 only the multiply edge is enabled, and with scale 0 neither is, so the
        // destination gets no input.
        completedOps.add(
            builder.connect(multiplyNode, destination, 0, scale == 2)
        )
        pendingOps.add(
            builder.connect(screenNode, destination, 0, scale == 1)
        )

        // The graph is built at the same `dimensions` that sized the transform node's result.
        graph = builder.build(dimensions!!)
        renderListener.onGraphBuilt(graph!!, dimensions!!)
        // historyManager is the gesture target that SetGestureListenerCommand installs for the
        // OVERLAY layer.
        historyManager = secondaryRenderer!!.attachGesture("mvpMatrix")
    }
}
