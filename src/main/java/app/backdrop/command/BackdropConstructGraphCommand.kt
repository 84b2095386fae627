/*
 * Builds the backdrop compositing graph once the base, backdrop and mask images are set, and
 * stores its node and connection handles on the shared capability. The base is cut by the mask in
 * a source-in blend, while the backdrop is blurred, faded and transformed, then combined with the
 * base by one of three blend paths. The masked image also feeds shadow and stroke branches, each
 * blurred, plus a segment blend with the vibrance image, and a chain of normal blends layers these
 * in turn. The tuning commands reach this graph only through the nodes and handles saved here, so
 * they act on it only after run completes.
 */
package app.backdrop.command

import app.dravevel.task.GLInputManager
import app.dravevel.task.Uniform
import app.dravevel.task.RemappedFloatUniform
import app.dravevel.task.FloatValue
import app.dravevel.task.VectorValue
import app.dravevel.task.RemapRange
import app.support.readRawResourceText
import backdrop.BackdropCapability
import dravevel.base.GlCommand
import graph.GraphBuilder
import com.velvenia.pictroEdit.R
import app.filter3.GlFilterData
import graphics.ShaderFactory
import values.IntValue

// Vertex shader shared by the shadow, stroke, overlay and screen filters.
private const val VERTEX_SHADER =
    "\n            attribute vec4 position;\n            attribute vec4 inputTextureCoordinate;\n            \n            varying vec2 textureCoordinate;\n            \n            void main()\n            {\n                gl_Position = position;\n                textureCoordinate = inputTextureCoordinate.xy;\n            }\n            "

/**
 * Besides the graph, run exposes the backdrop and shadow gesture matrices that
 * GestureListenerCommand chooses between.
 */
class BackdropConstructGraphCommand(private val capability: BackdropCapability) : GlCommand(capability) {

    override suspend fun run() {
        // All three images are required; if any is unset the command returns before creating the
        // builder, and every capability handle stays as it was.
        if (capability.baseImage == null) return
        if (capability.backdropImage == null) return
        if (capability.maskImage == null) return

        val builder = GraphBuilder()

        // Source image nodes for base, backdrop, mask and vibrance images.
        capability.baseHandle = builder.addOutputNode(
            capability.baseImage!!, "rsc_base_resource_node"
        )
        // Backdrop, mask and vibrance handles are stored as unsigned values and turned back into
        // Int with toInt() when wired below; the base handle is stored without that conversion.
        capability.backdropHandle = builder.addOutputNode(
            capability.backdropImage!!, "rsc_backdrop_resource_node"
        ).toUInt()
        capability.maskHandle = builder.addOutputNode(
            capability.maskImage!!, "rsc_mask_resource_node"
        ).toUInt()
        // The vibrance image is not among the checks above, so it must already be set when this
        // runs.
        capability.vibranceHandle = builder.addOutputNode(
            capability.vibranceImage!!, "rsc_vibrance_resource_node"
        ).toUInt()

        // SourceIn node to blend base image and the mask image.
        val sourceInHandle = builder.addEffectNode(
            GLInputManager(ShaderFactory.sourceInBlend(capability.context)),
            "cmp_source_in_blend_node",
            false
        )

        // Blur filters to blur the backdrop image.
        capability.blurNodes = ShaderFactory.blurFilters(
            capability.context,
            capability.backdropDimensions!!
        ).toCollection(ArrayList())
        // Both blur filters join one group node, so the graph sees a single handle while
        // BackdropBlurCommand reaches each filter through blurNodes.
        val backdropBlurHandle = builder.addGroupNode(
            "cmp_backdrop_blur_node", capability.blurNodes!!
        )

        // Backdrop opacity filter to change the opacity of backdrop image.
        capability.backdropOpacityNode = GLInputManager(ShaderFactory.backdropOpacity(capability.context))
        val backdropOpacityHandle = builder.addEffectNode(
            capability.backdropOpacityNode!!, "cmp_backdrop_opacity_node", false
        )

        // Transform filter to transform backdrop image.
        capability.backdropTransformNode = GLInputManager(ShaderFactory.transform())
        // Added as a source node that is given both the backdrop and the image dimensions; its
        // mvpMatrix uniform is attached to gestures at the end of run.
        val backdropTransformHandle = builder.addSourceNode(
            capability.backdropTransformNode!!,
            capability.backdropDimensions!!,
            capability.imageDimensions!!,
            "cmp_backdrop_transform_node"
        )

        // Shadow filter to apply shadow under person image.
        val shadowEffects = ShaderFactory.emptyUniforms().apply {
            // Starting values: the shadow is shown, opacity is 50 with a remap range of 0 to 1,
            // and the color is (1, 1, 0, 1) with the same second argument 3 that
            // ShadowColorCommand passes. The Shadow commands overwrite these same uniform names.
            add(Uniform("showShadow", IntValue(1)))
            add(RemappedFloatUniform("opacity", FloatValue(50f), RemapRange(0f, 1f)))
            add(Uniform("shadowColor", VectorValue(floatArrayOf(1f, 1f, 0f, 1f), 3)))
        }
        // Kept on the capability so ShadowColorCommand, ShadowOpacityCommand and
        // ShadowVisibilityCommand can update its uniforms after the graph is built.
        capability.shadowNode = GLInputManager(
            GlFilterData(
                vertexShader = VERTEX_SHADER,
                fragmentShader = capability.context.readRawResourceText(
                    R.raw.shadow_frag
                ),
                inputs = shadowEffects
            )
        )
        val shadowHandle = builder.addEffectNode(
            capability.shadowNode!!, "cmp_person_shadow_node", false
        )

        // Blur filters to blur the shadow image.
        capability.shadowBlurNodes = ShaderFactory.blurFilters(
            capability.context,
            capability.imageDimensions!!
        ).toCollection(ArrayList())

        // The shadow's two blur filters form their own group; PersonShadowBlurCommand changes them
        // through shadowBlurNodes.
        val shadowBlurHandle = builder.addGroupNode(
            "cmp_person_shadow_blur_node", capability.shadowBlurNodes!!
        )

        // Transform filter to transform the shadow image.
        val shadowTransformNode = GLInputManager(ShaderFactory.transform())
        // This transform uses the image dimensions on both sides; the node itself stays local, but
        // its gesture handle is saved as personMvp at the end.
        val shadowTransformHandle = builder.addSourceNode(
            shadowTransformNode,
            capability.imageDimensions!!,
            capability.imageDimensions!!,
            "cmp_person_shadow_transform_node"
        )

        // Stroke filter to apply stroke / border on person image.
        val strokeEffects = ShaderFactory.emptyUniforms().apply {
            // Width and height come from imageDimensions as floats; strokeWidth starts at 0 with a
            // remap range of 0 to 50, and the stroke color starts black with alpha 1.
            add(Uniform("imageWidth", FloatValue(capability.imageDimensions!!.width.toFloat())))
            add(Uniform("imageHeight", FloatValue(capability.imageDimensions!!.height.toFloat())))
            add(RemappedFloatUniform("strokeWidth", FloatValue(0f), RemapRange(0f, 50f)))
            add(Uniform("strokeColor", VectorValue(floatArrayOf(0f, 0f, 0f, 1f), 3)))
            add(Uniform("disableStroke", IntValue(0)))
        }
        // Stored for StrokeColorCommand and StrokeWidthCommand, which write strokeColor and
        // strokeWidth.
        capability.strokeNode = GLInputManager(
            GlFilterData(
                vertexShader = VERTEX_SHADER,
                fragmentShader = capability.context.readRawResourceText(
                    R.raw.stroke_frag
                ),
                inputs = strokeEffects
            )
        )
        val strokeHandle = builder.addEffectNode(
            capability.strokeNode!!, "cmp_person_stroke_node", false
        )

        // Blur filters to blur the stroke image.
        capability.strokeBlurNodes = ShaderFactory.blurFilters(
            capability.context,
            capability.imageDimensions!!
        ).toCollection(ArrayList())

        // PersonStrokeBlurCommand updates these two filters through strokeBlurNodes.
        val strokeBlurHandle = builder.addGroupNode(
            "cmp_person_stroke_blur_node", capability.strokeBlurNodes!!
        )

        // Blending filter to blend person image and the vibrance image.
        capability.segmentBlendNode = GLInputManager(ShaderFactory.segmentBlend(capability.context))
        // The segment blend takes the masked image on input 0 and the vibrance image on input 1.
        val segmentBlendHandle = builder.addEffectNode(
            capability.segmentBlendNode!!, "cmp_person_backdrop_segment_blend_node", false
        )

        // Four normal-blend nodes, each with its own filter instance, are chained below: backdrop
        // over base, then the shadow, then the stroke, then the segment blend.
        val shadowNormalBlendHandle = builder.addEffectNode(
            GLInputManager(ShaderFactory.nbFilter(capability.context)),
            "cmp_shadow_nb_backdrop_node",
            false,
        )
        val strokeNormalBlendHandle = builder.addEffectNode(
            GLInputManager(ShaderFactory.nbFilter(capability.context)),
            "cmp_stroke_nb_shadow_node",
            false,
        )
        val segmentNormalBlendHandle = builder.addEffectNode(
            GLInputManager(ShaderFactory.nbFilter(capability.context)),
            "cmp_segmentblend_nb_stroke_node",
            false,
        )
        val backdropNormalBlendHandle = builder.addEffectNode(
            GLInputManager(ShaderFactory.nbFilter(capability.context)),
            "cmp_backdrop_nb_base_node",
            false,
        )
        // The overlay and screen blends take the same two inputs as the backdrop normal blend and
        // are alternatives to it.
        val backdropOverlayBlendHandle = builder.addEffectNode(
            GLInputManager(
                GlFilterData(
                    vertexShader = VERTEX_SHADER,
                    fragmentShader = capability.context.readRawResourceText(
                        R.raw.overlay_blend_frag
                    ),
                    inputs = ShaderFactory.emptyUniforms()
                )
            ),
            "cmp_backdrop_ob_base_node",
            false,
        )
        val backdropScreenBlendHandle = builder.addEffectNode(
            GLInputManager(
                GlFilterData(
                    vertexShader = VERTEX_SHADER,
                    fragmentShader = capability.context.readRawResourceText(
                        R.raw.screen_blend_frag
                    ),
                    inputs = ShaderFactory.emptyUniforms()
                )
            ),
            "cmp_backdrop_sb_base_node",
            false,
        )

        ////////////////////////    Connection    //////////////////////////////////

        // Connection b/w base and mask output nodes with blend node.
        builder.connect(capability.baseHandle!!.toInt(), sourceInHandle, 0, true)
        // Input 0 of the source-in blend is the base image and input 1 is the mask.
        builder.connect(capability.maskHandle!!.toInt(), sourceInHandle, 1, true)

        // Connection b/w backdrop image output node with blur filter.
        builder.connect(capability.backdropHandle!!.toInt(), backdropBlurHandle, 0, true)

        // Connection b/w blur filter and opacity node.
        builder.connect(backdropBlurHandle, backdropOpacityHandle, 0, true)
        // The backdrop runs through blur, then opacity, then transform, so opacity and position
        // act on the already blurred image.
        builder.connect(backdropOpacityHandle, backdropTransformHandle, 0, true)

        // Connection b/w blended and stroke filter.
        builder.connect(sourceInHandle, strokeHandle, 0, true)

        // Connection b/w stroke filter and blur nodes.
        builder.connect(strokeHandle, strokeBlurHandle, 0, true)

        // Connection b/w blended and shadow filter.
        builder.connect(sourceInHandle, shadowHandle, 0, true)

        // Connection b/w shadow filter and blur nodes.
        builder.connect(shadowHandle, shadowBlurHandle, 0, true)

        // Connection b/w shadow blur filter and transform node.
        builder.connect(shadowBlurHandle, shadowTransformHandle, 0, true)

        // Connection b/w segment blend node.
        builder.connect(sourceInHandle, segmentBlendHandle, 0, true)
        // Vibrance goes to input 1 of the segment blend, next to the masked image on input 0.
        builder.connect(capability.vibranceHandle!!.toInt(), segmentBlendHandle, 1, true)

        // Normal, overlay and screen blend paths of base and backdrop into the shadow blend node.
        val baseToNormalBlend = builder.connect(capability.baseHandle!!.toInt(), backdropNormalBlendHandle, 0, true)
        // Each of the three blend paths gets the base on input 0 and the transformed backdrop on
        // input 1, and all three feed input 0 of the shadow blend. Only the normal path's
        // connections pass true as the last argument; the overlay and screen connections pass
        // false. Their returned connection handles are kept for the groups below.
        val backdropToNormalBlend = builder.connect(backdropTransformHandle, backdropNormalBlendHandle, 1, true)
        val baseToOverlayBlend = builder.connect(capability.baseHandle!!.toInt(), backdropOverlayBlendHandle, 0, false)
        val backdropToOverlayBlend = builder.connect(backdropTransformHandle, backdropOverlayBlendHandle, 1, false)
        val baseToScreenBlend = builder.connect(capability.baseHandle!!.toInt(), backdropScreenBlendHandle, 0, false)
        val backdropToScreenBlend = builder.connect(backdropTransformHandle, backdropScreenBlendHandle, 1, false)
        val normalBlendToShadow = builder.connect(backdropNormalBlendHandle, shadowNormalBlendHandle, 0, true)
        val overlayBlendToShadow = builder.connect(backdropOverlayBlendHandle, shadowNormalBlendHandle, 0, false)
        val screenBlendToShadow = builder.connect(backdropScreenBlendHandle, shadowNormalBlendHandle, 0, false)

        // Input 1 of the shadow blend is the blurred, transformed shadow, laid over the backdrop
        // result.
        builder.connect(shadowTransformHandle, shadowNormalBlendHandle, 1, true)

        // Stroke blend: the previous result on input 0 and the blurred stroke on input 1.
        builder.connect(shadowNormalBlendHandle, strokeNormalBlendHandle, 0, true)
        builder.connect(strokeBlurHandle, strokeNormalBlendHandle, 1, true)

        // Last in the chain, the segment blend takes everything so far on input 0 and the vibrance
        // segment on input 1.
        builder.connect(strokeNormalBlendHandle, segmentNormalBlendHandle, 0, true)
        builder.connect(segmentBlendHandle, segmentNormalBlendHandle, 1, true)

        // Group one holds the normal path, group two the overlay path and group three the screen
        // path. Each group has a base-to-blend, a backdrop-to-blend and a blend-to-shadow handle,
        // and addAll appends, so entries already in these lists remain.
        capability.blendHandles1.addAll(
            arrayOf(baseToNormalBlend.toUInt(), backdropToNormalBlend.toUInt(), normalBlendToShadow.toUInt())
        )
        capability.blendHandles2.addAll(
            arrayOf(baseToOverlayBlend.toUInt(), backdropToOverlayBlend.toUInt(), overlayBlendToShadow.toUInt())
        )
        // After these lists, the graph is built at the image dimensions and handed to the render
        // listener, and only then are the gesture handles attached.
        capability.blendHandles3.addAll(
            arrayOf(baseToScreenBlend.toUInt(), backdropToScreenBlend.toUInt(), screenBlendToShadow.toUInt())
        )

        // Build the graph for the image dimensions.
        capability.graph = builder.build(capability.imageDimensions!!)

        // Invoke the listener.
        capability.renderListener.onGraphBuilt(capability.graph!!, capability.imageDimensions!!)

        // Expose backdrop and person shadow gesture interfaces.
        capability.backdropMvp = capability.backdropTransformNode!!
            .attachGesture("mvpMatrix")
        // personMvp moves the shadow transform; together with backdropMvp it is one of the targets
        // GestureListenerCommand checks before choosing.
        capability.personMvp = shadowTransformNode
            .attachGesture("mvpMatrix")
    }
}
