package app.editor.command

import android.content.Context
import app.enhance.render.MaskFilterRenderOp
import app.filter3.GlFilterData
import app.dravevel.task.FloatValue
import app.dravevel.task.GLInputManager
import app.dravevel.task.RemapRange
import app.dravevel.task.RemappedFloatUniform
import app.support.readRawResource
import com.velvenia.pictroEdit.R
import dravevel.base.GlCommand
import graph.GraphBuilder

internal class FilterConstructGraphCommand(
    private val capability: MaskFilterRenderOp
) : GlCommand(capability) {

    override suspend fun run() {
        // Returns silently until base, mask and filter resources are all set.
        val baseResource = capability.baseImage ?: return
        val maskResource = capability.maskResource ?: return
        val filterResource = capability.filterResource ?: return
        val context = capability.context

        // Construct the graph.
        val builder = GraphBuilder()

        // Input.
        capability.baseHandle = builder.addOutputNode(baseResource, tag = "rsc_base_resource")
        // maskFlow and filterFlow are kept for BrushModeCommand and SetMaskCommand, which look
        // these nodes up later.
        capability.maskFlow = builder.addOutputNode(maskResource, tag = "rsc_mask_resource")
        capability.filterFlow = builder.addOutputNode(filterResource, tag = "rsc_filter_resource")

        // Filters.
        val lookupWithMask = GLInputManager(filterData = createLookupWithMaskFilter(context))
        // Kept so SetIntensityCommand and SetRedCommand can update uniforms on this effect by
        // name.
        capability.effectMetadata = lookupWithMask
        builder.addEffectNode(
            bTasks = lookupWithMask,
            tag = "cmp_lookup",
            false
        ).also { nodeId ->
            builder.connect(capability.baseHandle!!, nodeId, 0, true)
            builder.connect(capability.filterFlow!!, nodeId, 1, true)
            builder.connect(capability.maskFlow!!, nodeId, 2, true)
        }

        // Dimensions must already be set; a null here throws.
        val dimensions = capability.dimensions!!
        capability.graph = builder.build(dimensions)
        capability.renderListener.onGraphBuilt(capability.graph!!, capability.dimensions!!)
    }

    private fun createLookupWithMaskFilter(context: Context) = GlFilterData(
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
        fragmentShader = context.readRawResource(R.raw.lookup_with_mask_frag),
        arrayListOf(
            RemappedFloatUniform(
                name = "intensity",
                value = FloatValue(0.0f),
                range = RemapRange(0.0f, 1.0f)
            ),
            RemappedFloatUniform(
                name = "red",
                value = FloatValue(0.0f),
                range = RemapRange(0.0f, 1.0f)
            )
        )
    )
}
