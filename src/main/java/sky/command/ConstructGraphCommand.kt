/*
 * Builds the render graph that composites a processed sky over the adjusted base photo, then
 * publishes it. The base path blends the base and vibrance images, applies the lookup and feeds
 * slot 0 of the final blend. The sky path runs details, the sky filter, the lookup and the
 * gesture-driven transform, then masks the result with the blurred sky and mask images and feeds
 * slot 1. Every node handle and input manager is stored on the capability, and the other commands
 * use them to change uniforms or resources later. The images and dimensions must be set before
 * this runs.
 */
package sky.command

import app.filter3.GlFilterData
import app.dravevel.task.FloatValue
import app.dravevel.task.GLInputManager
import app.dravevel.task.RemapRange
import app.dravevel.task.RemappedFloatUniform
import app.dravevel.task.Uniform
import app.support.readRawResourceText
import com.velvenia.pictroEdit.R
import dravevel.base.GlCommand
import graph.GraphBuilder
import graphics.ShaderFactory
import sky.capability.SkyApi

/**
 * It constructs GLGraph using the resources set by other commands.
 * Values for some filters are hard-coded inside this command.
 * */
internal class ConstructGraphCommand(private val capability: SkyApi) : GlCommand(capability) {

    /**
     * Only a missing base image leads to a quiet exit. The vibrance, lookup, sky, sky blur and
     * mask images and both dimensions are unwrapped with !!, so any of them being unset throws a
     * NullPointerException after the base check.
     */
    override suspend fun run() {
        val capability = capability

        // If base bitmapImage is null, then neither graph construct nor set.
        if (capability.baseImage == null) return

        // Construct Graph
        val graph = GraphBuilder()

        // Resource nodes
        capability.baseHandle = graph.addOutputNode(
            resource = capability.baseImage!!,
            tag = "rsc_base_resource_node",
        )

        capability.vibranceHandle = graph.addOutputNode(
            resource = capability.vibranceImage!!,
            tag = "rsc_vibrance_resource_node",
        )

        // One lookup resource node feeds both lookup filters, so when LookupCommand swaps its
        // resource, the base and the sky change together.
        capability.lookupHandle = graph.addOutputNode(
            resource = capability.lookupImage!!,
            tag = "rsc_lookup_filter_node",
        )

        capability.skyHandle = graph.addOutputNode(
            resource = capability.skyImage!!,
            tag = "rsc_sky_node",
        )

        capability.skyBlurHandle = graph.addOutputNode(
            resource = capability.skyBlurImage!!,
            tag = "rsc_sky_blur_texture_node",
        )

        // BrushModeCommand uses this handle to find the mask node when it creates the brush
        // painter.
        capability.skyMaskHandle = graph.addOutputNode(
            resource = capability.skyMaskImage!!,
            tag = "rsc_sky_mask_resource_node",
        )

        // Filter nodes
        val context = capability.context

        // Filters to compute base image.
        capability.segmentBlendInput = GLInputManager(SkyShaders.segmentBlendFilter())
        // Blends base and vibrance. OpacityCommand sets this filter's opacity uniform together
        // with the mask filter's.
        val segmentBlendNode = graph.addEffectNode(
            effectFilter = capability.segmentBlendInput!!,
            tag = "cmp_base_segment_blend_node",
            toBeProcessed = false
        )

        capability.baseLookupInput = GLInputManager(SkyShaders.lookupFilter())
        // baseLookupInput and skyLookupInput are separate filter instances, and IntensityCommand
        // and LookupCommand each update both.
        val baseLookupNode = graph.addEffectNode(
            effectFilter = capability.baseLookupInput!!,
            tag = "cmp_base_lookup_filter_node",
            toBeProcessed = false
        )

        // Unlike the other filters, this final blend's input manager is not kept on the
        // capability.
        val baseWithSkyNode = GLInputManager(SkyShaders.skyOverBaseFilter()).run {
            graph.addEffectNode(
                effectFilter = this,
                tag = "cmp_sky_blend_with_base_node",
                toBeProcessed = false
            )
        }

        // Filters to compute sky image.
        val skyFilterNode = GlFilterData(
            // Vertex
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
            // Fragment
            fragmentShader = context.readRawResourceText(R.raw.sky_frag),
            // uniforms...
            inputs = ShaderFactory.defaultInputs().apply {
                // ShiftCommand sends its 0–100 shift value to this uniform.
                add(RemappedFloatUniform("shift",
                    FloatValue(0.5f),
                    RemapRange(0f, 1f)
                ))
                // height is a plain uniform. HeightCommand remaps its value to 0..(40 + aspect *
                // 10) before sending it.
                add(Uniform("height", FloatValue(0f)))
                add(RemappedFloatUniform("bufferPercent",
                    FloatValue(100f),
                    RemapRange(0f, 40f)
                ))
                add(Uniform("is3D", IntValue(0)))
            },
        ).let(::GLInputManager).also { capability.skyFilterInput = it }
            .run {
                graph.addEffectNode(
                    effectFilter = this,
                    tag = "cmp_sky_filter_node",
                    toBeProcessed = false
                )
            }

        capability.skyLookupInput = GLInputManager(SkyShaders.lookupFilter())
        val lookupSkyNode = graph.addEffectNode(
            effectFilter = capability.skyLookupInput!!,
            tag = "cmp_sky_lookup_node",
            toBeProcessed = false
        )

        // All three custom filters share the same pass-through vertex shader, which forwards the
        // position and the xy texture coordinate. Only the fragment shader and the uniforms
        // differ.
        val detailsNode = GlFilterData(
            // Vertex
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
            // Fragment
            fragmentShader = context.readRawResourceText(R.raw.details_frag),
            // uniforms...
            inputs = ShaderFactory.defaultInputs().apply {
                // ClarityCommand sends clarity and denoising with at least one of them 0, so at
                // most one is active at a time.
                add(RemappedFloatUniform("clarity",
                    FloatValue(0f),
                    RemapRange(0f, 40f)
                ))
                add(RemappedFloatUniform("denoising",
                    FloatValue(0f),
                    RemapRange(0f, 200f)
                ))
            },
        ).let(::GLInputManager).also { capability.detailsInput = it }
            .run {
                // This is the only node added with toBeProcessed = true.
                graph.addEffectNode(
                    effectFilter = this,
                    tag = "cmo_sky_details_node",
                    toBeProcessed = true
                )
            }

        // Compute sky sky with mask
        capability.transformInput = GLInputManager(ShaderFactory.rootFilter())
        // This is a source node rather than an effect node. It takes the looked-up sky, uses
        // inputDimensions as the crop buffer and outputs at dimensions, while transformInput
        // carries the gesture attached at the end.
        val transformNode = graph.addSourceNode(
            input = run {
                capability.transformInput!!
            },
            cropBuffer = capability.inputDimensions!!,
            resultSize = capability.dimensions!!,
            tag = "cmp_sky_transform_node"
        )

        // Masks the transformed sky: slot 0 is the transformed sky, slot 1 the blurred sky and
        // slot 2 the mask.
        val maskNode = GlFilterData(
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
            fragmentShader = context.readRawResourceText(R.raw.sky_blend_shader),
            inputs = ShaderFactory.defaultInputs().apply {
                // OpacityCommand sends a 0–100 value here. DrawingCommand switches drawing between
                // 1 and 0.
                add(RemappedFloatUniform("opacity",
                    FloatValue(100f),
                    RemapRange(0f, 1f)
                ))
                add(Uniform("drawing", IntValue(0)))
            },
        ).let(::GLInputManager).also { capability.maskInput = it }
            .run {
                graph.addEffectNode(
                    effectFilter = this,
                    tag = "cmp_sky_mask_node",
                    toBeProcessed = false
                )
            }

        // Graph connections

        graph.run {

            // Final base image blend
            connect(
                from = capability.baseHandle!!,
                to = segmentBlendNode,
                index = 0,
                shouldExport = true
            )
            connect(
                from = capability.vibranceHandle!!,
                to = segmentBlendNode,
                index = 1,
                shouldExport = true
            )
            // In each lookup filter, slot 1 is the lookup image and slot 0 is the image being
            // processed.
            connect(
                from = capability.lookupHandle!!,
                to = baseLookupNode,
                index = 1,
                shouldExport = true
            )
            connect(
                from = segmentBlendNode,
                to = baseLookupNode,
                index = 0,
                shouldExport = true
            )

            // Filter to apply details.
            connect(
                from = capability.skyHandle!!,
                to = detailsNode,
                index = 0,
                shouldExport = true
            )

            // Filter to apply lookup.
            connect(
                from = capability.lookupHandle!!,
                to = lookupSkyNode,
                index = 1,
                shouldExport = true
            )

            // Preparing final sky image
            connect(
                from = capability.skyBlurHandle!!,
                to = maskNode,
                index = 1,
                shouldExport = true
            )
            connect(
                from = capability.skyMaskHandle!!,
                to = maskNode,
                index = 2,
                shouldExport = true
            )

            // Filter to apply filter
            connect(
                from = detailsNode,
                to = skyFilterNode,
                index = 0,
                shouldExport = true
            )
            // The sky path runs details, then the sky filter, then the lookup, then the transform,
            // so gestures move a sky that has already been filtered and looked up.
            connect(
                from = skyFilterNode,
                to = lookupSkyNode,
                index = 0,
                shouldExport = true
            )
            connect(
                from = lookupSkyNode,
                to = transformNode,
                index = 0,
                shouldExport = true
            )
            connect(
                from = transformNode,
                to = maskNode,
                index = 0,
                shouldExport = true
            )

            // Blend with base image.
            connect(
                from = baseLookupNode,
                to = baseWithSkyNode,
                index = 0,
                shouldExport = true
            )
            connect(
                from = maskNode,
                to = baseWithSkyNode,
                index = 1,
                shouldExport = true
            )
        }

        // Build graph and set it to render operator.
        capability.graph = graph.build(capability.dimensions!!)
        // The graph is built only after every connection is made. The render listener receives the
        // same dimensions the graph was built with.
        capability.renderListener.onGraphBuilt(capability.graph!!, capability.dimensions!!)

        // BitmapSampleCommand and ShiftCommand move the returned controller; while it is null,
        // their ?. calls do nothing. Flipping and rotation are off for this gesture.
        capability.transformController = capability.transformInput!!.attachGesture(
            name = "mvpMatrix",
            isFlippable = false,
            isRotatable = false
        )
    }
}
