/*
 * Builds a render graph from the render view's base image and mask source. Each becomes an output
 * resource node, and both feed a blend effect node whose fragment shader is read from a raw
 * resource. The built graph is stored and reported to the render listener. The node handles are
 * written to baseHandle and renderSession, which the info and brush commands later resolve through
 * this graph.
 */
package editor.commands

import app.filter3.GlFilterData
import app.dravevel.task.GLInputManager
import app.dravevel.task.defaultShaderInputs
import app.support.readRawResourceText
import com.velvenia.pictroEdit.R
import dravevel.base.GlCommand
import graph.GraphBuilder
import render.RenderView

class ObjectRemoverConstructGraphCommand(
    private val capability: RenderView
) : GlCommand(capability) {

    override suspend fun run() {
        with(capability) {
            // A missing base image or mask leaves the graph and handles unchanged.
            val source = baseImage ?: return@with
            val mask = pipeline2 ?: return@with
            val builder = GraphBuilder()

            baseHandle = builder.addOutputNode(source, "rsc_base_resource_node")
            renderSession = builder.addOutputNode(mask, "rsc_mask_resource_node")

            val normalBlendCmp = builder.addEffectNode(
                GLInputManager(
                    GlFilterData(
                        vertexShader = "\n            attribute vec4 position;\n            attribute vec4 inputTextureCoordinate;\n            \n            varying vec2 textureCoordinate;\n            \n            void main()\n            {\n                gl_Position = position;\n                textureCoordinate = inputTextureCoordinate.xy;\n            }\n            ",
                        fragmentShader = context.readRawResourceText(R.raw.object_remover_blend_frag),
                        inputs = defaultShaderInputs()
                    )
                ),
                "cmp_normal_blend",
                false
            )

            // Base image goes to slot 0, mask to slot 1 of the blend component
            builder.connect(baseHandle!!, normalBlendCmp, 0, true)
            builder.connect(renderSession!!, normalBlendCmp, 1, true)

            // The dimensions must already be set, otherwise the build throws.
            graph = builder.build(dimensions!!)
            renderListener.onGraphBuilt(graph!!, dimensions!!)
        }
    }
}
