/*
 * Builds the adjustment render graph and stores it on the surface. The base image feeds a linear
 * chain of fifteen adjustment effect nodes and then a sharpen node. Each node takes the previous
 * output in input slot 0, and types with curve resources also take curve images in slots 1 and 2.
 * Each node's GLInputManager is registered in surface.layers under its type, so later commands can
 * change its uniform. A final blend node combines the untouched source, the chain output and a
 * white mask, and the built graph is passed to the surface's render listener.
 */
package app.dravevel.commands

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.render.AdjustmentType
import app.render.RenderSurface
import app.bitmap.source.ImageSource
import app.filter3.GlFilterData
import app.dravevel.task.FloatValue
import app.dravevel.task.GLInputManager
import app.dravevel.task.RemapRange
import app.dravevel.task.RemappedFloatUniform
import app.dravevel.task.Uniform
import app.dravevel.task.VectorValue
import app.support.readRawResourceText
import com.velvenia.pictroEdit.R
import dravevel.base.GlCommand
import graph.GraphBuilder

class ConstructAdjustmentGraphCommand(
    private val surface: RenderSurface,
) : GlCommand(surface) {

    override suspend fun run() {
        // Without a base image or known dimensions the command returns early, and surface.graph
        // keeps whatever value it had.
        val imageSource = surface.baseImage ?: return
        val (w, h) = surface.dimensions?.let { it.width to it.height } ?: return

        val context = surface.context
        val memory = surface.targetId
        val registry = surface.layers
        val builder = GraphBuilder()

        /* Add an input source node. */
        val sourceIndex = builder.addOutputNode(imageSource, "rsc_resource_node")
        // index holds the node whose output feeds the next filter. It starts at the source and
        // moves forward after each node is added, so the list order below is the processing order.
        var index = sourceIndex

        // Order matters here: STRUCUTE reads the source, VIGNETTE reads STRUCUTE's output, and so
        // on, until LIGHT's output goes on to the sharpen node.
        val adjustmentList = listOf(
            AdjustmentType.STRUCUTE,
            AdjustmentType.VIGNETTE,
            AdjustmentType.VIBRANCE,
            AdjustmentType.HUE,
            AdjustmentType.HAZE,
            AdjustmentType.SEPIA,
            AdjustmentType.WARMTH,
            AdjustmentType.EXPOSURE,
            AdjustmentType.TINT,
            AdjustmentType.BRIGHTNESS,
            AdjustmentType.CONTRAST,
            AdjustmentType.HIGHLIGHT,
            AdjustmentType.SHADOW,
            AdjustmentType.FADE,
            AdjustmentType.LIGHT,
        )

        for (type in adjustmentList) {
            val name = type.toString()
            val uniforms = ArrayList<Uniform>()
            // Each adjustment has one uniform. It starts at the type's default value and carries
            // the type's rangeMin to rangeMax range, and SetFilterValueCommand later writes to
            // this same uniform name.
            val uniform = RemappedFloatUniform(
                type.uniformName,
                FloatValue(type.defaultValue.toFloat()),
                RemapRange(type.rangeMin, type.rangeMax),
            )
            uniforms.add(uniform)

            /* Add a filter data to node. */
            val fragmentShader = context.readRawResourceText(type.rawRes)
            // The vertex shader only passes position and texture coordinate through; the fragment
            // shader read from type.rawRes does the adjustment itself.
            val filterData = GlFilterData("\n            attribute vec4 position;\n            attribute vec4 inputTextureCoordinate;\n            \n            varying vec2 textureCoordinate;\n            \n            void main()\n            {\n                gl_Position = position;\n                textureCoordinate = inputTextureCoordinate.xy;\n            }\n            ", fragmentShader, uniforms)

            val renderConfig = GLInputManager(filterData)

            /* Add a filter node. */
            val nodeName: String = "cmp_${name}_filter_node"
            val nodeIndex = builder.addEffectNode(renderConfig, nodeName, toBeProcessed = false)
            // Registering the config by type lets SetFilterValueCommand find this node later. If
            // the same type were added twice, the later entry would replace the earlier one.
            registry[type] = renderConfig


            builder.connect(index, nodeIndex, 0, true)


            // Curve images are optional. The negative curve goes to input slot 1 and the positive
            // curve to slot 2, and a null curve leaves its slot unconnected.
            if (type.negCurve != null) {
                val resNode = ImageSource.Resource(context, memory, type.negCurve)
                val rscNodeIndex = builder.addOutputNode(resNode, "rsc_${name}_acvNeg_node")
                builder.connect(rscNodeIndex, nodeIndex, 1, true)
            }
            if (type.posCurve != null) {
                val resNode = ImageSource.Resource(context, memory, type.posCurve)
                val rscNodeIndex = builder.addOutputNode(resNode, "rsc_${name}_acvPos_node")
                builder.connect(rscNodeIndex, nodeIndex, 2, true)
            }
            index = nodeIndex
        }


        /* Add a sharpen filter. */
        val type = AdjustmentType.SHARPEN
        // Sharpen is handled outside the list because it needs a second uniform, the image size in
        // pixels, e.g. 1600x1200 gives (1600, 1200). Sharpness starts at 0 with a range of 0 to 4.
        var uniforms = ArrayList<Uniform>()
        val uniform =
            RemappedFloatUniform("sharpness", FloatValue(0f), RemapRange(0f, 4f))
        uniforms.add(uniform)
        val resUniform = Uniform("resolution", VectorValue(floatArrayOf(w.toFloat(), h.toFloat()), 1))
        uniforms.add(resUniform)

        /* Add a filter data to node. */
        val fragmentShader = context.readRawResourceText(R.raw.sharpen_frag)
        val filterData = GlFilterData("\n            attribute vec4 position;\n            attribute vec4 inputTextureCoordinate;\n            \n            varying vec2 textureCoordinate;\n            \n            void main()\n            {\n                gl_Position = position;\n                textureCoordinate = inputTextureCoordinate.xy;\n            }\n            ", fragmentShader, uniforms)

        val renderConfig = GLInputManager(filterData)

        /* Add a filter node. */
        val nodeName: String = "cmp_${type}_filter_node"
        val nodeIndex = builder.addEffectNode(renderConfig, nodeName, toBeProcessed = false)
        registry[type] = renderConfig

        // The sharpen node becomes the end of the chain that the blend node reads.
        builder.connect(index, nodeIndex, 0, true)
        index = nodeIndex


        // The mask is one sixteenth of the image size, e.g. 1600x1200 gives 100x75. Each side
        // is at least 1 pixel, since createBitmap rejects zero. It starts all white.
        val maskBitmap = Bitmap.createBitmap(maxOf(1, w / 16), maxOf(1, h / 16), Bitmap.Config.ARGB_8888)
        Canvas(maskBitmap).apply {
            drawColor(Color.WHITE)
        }
        val maskRsc = ImageSource.Image(context, maskBitmap, memory)
        val maskNodeIndex = builder.addOutputNode(maskRsc, "rsc_adjustment_mask_node")


        /* Add a filter node to execute blend operation between input and adjustment output. */
        uniforms = ArrayList()
        val redUniform = RemappedFloatUniform(
            "red",
            FloatValue(0f),
            RemapRange(0f, 1f)
        )
        uniforms.add(redUniform)
        val shaderText = context.readRawResourceText(R.raw.retouch_blend_frag)
        val filterData1 = GlFilterData("\n            attribute vec4 position;\n            attribute vec4 inputTextureCoordinate;\n            \n            varying vec2 textureCoordinate;\n            \n            void main()\n            {\n                gl_Position = position;\n                textureCoordinate = inputTextureCoordinate.xy;\n            }\n            ", shaderText, uniforms)
        val renderConfig1 = GLInputManager(filterData1)
        val nodeIndex1 = builder.addEffectNode(renderConfig1, "cmp_blend_node", toBeProcessed = false)
        // The blend reads the original source in slot 0, the fully adjusted image in slot 1 and
        // the mask in slot 2. Its red uniform starts at 0 with a range of 0 to 1.
        builder.connect(sourceIndex, nodeIndex1, 0x0, true)
        builder.connect(index, nodeIndex1, 0x1, true)
        builder.connect(maskNodeIndex, nodeIndex1, 0x2, true)

        // UpdateBrushCommand looks up the mask node by this index to build its brush.
        // SetRedChannelCommand updates the red uniform through this renderConfig.
        surface.nodeRef = maskNodeIndex
        surface.renderConfig = renderConfig1

        // The dimensions are read again from the surface here instead of reusing w and h.
        val graph = builder.build(surface.dimensions!!)
        surface.graph = graph
        surface.renderListener.onGraphBuilt(surface.graph!!, surface.dimensions!!)
    }
}
