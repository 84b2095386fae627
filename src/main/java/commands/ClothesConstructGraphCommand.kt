/*
 * Builds the clothes render graph and stores its node handles, effect slots and gesture
 * controllers in the shared ClothesState, where the other commands find and update them by name.
 * The base image runs through details, saturation, whites/blacks, vibrance and exposure, then a
 * mask blend with bufferA. The clothes buffer runs through details, saturation, opacity and
 * transform, then a mask blend with the same mask. The marker buffer passes through two circle
 * markers and a transform. The base is normal-blended with its adjusted copy, custom-blended with
 * the clothes and normal-blended with the markers, and gestures on the clothes transform are then
 * linked to the marker transform.
 */
package commands

import app.filter3.GlFilterData
import app.dravevel.task.FloatValue
import app.dravevel.task.GLInputManager
import app.dravevel.task.RemapRange
import app.dravevel.task.RemappedFloatUniform
import app.support.readRawResourceText
import com.velvenia.pictroEdit.R
import editor.render.ClothesState
import dravevel.base.GlCommand
import graph.GraphBuilder
import image.geometry.LimitsF

/**
 * Command to construct a graph for clothing operations.
 *
 * @param capability The clothes state.
 */
class ClothesConstructGraphCommand(
    private val capability: ClothesState,
) : GlCommand(capability) {

    /**
     * Run the command to construct the clothes graph.
     */
    override suspend fun run(): Unit = capability.run {
        // A missing base, mask or clothes source returns before anything is built. bufferC,
        // inputTextureA, inputTextureB and dimensions are forced with !!, so they must be set
        // before this runs.
        val baseSource = baseSource ?: return@run
        val bufferA = bufferA ?: return@run
        val bufferB = bufferB ?: return@run

        // Each add* call returns a handle, and the connect calls below wire the nodes through
        // these handles.
        val builder = GraphBuilder()

        // rsc_base_resource
        baseHandle = builder.addOutputNode(baseSource, "rsc_base_resource")

        // rsc_mask_resource
        dispatcherA = builder.addOutputNode(bufferA, "rsc_mask_resource")

        // rsc_clothes_resource
        dispatcherB = builder.addOutputNode(bufferB, "rsc_clothes_resource")

        // cmp_markers_resource
        dispatcherC = builder.addOutputNode(bufferC!!, "cmp_markers_resource")

        // cmp_oc_details
        val opCommandD = ClothesShaders.details(context)
        // Kept as opSlotU. ClarityDenoiseCommand writes clarity and denoising into this slot and
        // into opSlotZ. The two details nodes are the only effect nodes added with true.
        val opSlotU = GLInputManager(opCommandD).also { opSlotU = it }
        val opHandleD = builder.addEffectNode(opSlotU, "cmp_oc_details", true)

        // cmp_oc_saturation
        val opCommandE = ClothesShaders.saturation(context)
        // Kept as opSlotV so the base saturation stays reachable after the build.
        val opSlotV = GLInputManager(opCommandE).also { opSlotV = it }
        val opHandleE = builder.addEffectNode(opSlotV, "cmp_oc_saturation", false)

        // cmp_oc_whites
        val opHandleW = run {
            // Whites and blacks start at 50, while vibrance and exposure below start at 0.
            val uniforms = ClothesShaders.uniforms().apply {
                add(RemappedFloatUniform("whites", FloatValue(50f), RemapRange(-1.5f, 1.5f)))
                add(RemappedFloatUniform("blacks", FloatValue(50f), RemapRange(-1.5f, 1.5f)))
            }

            // Same pass-through vertex shader as the other inline filters. Only the fragment
            // shader, read from a raw resource, differs.
            val opCommandW = GlFilterData(
                """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            
            varying vec2 textureCoordinate;
            
            void main()
            {
                gl_Position = position;
                textureCoordinate = inputTextureCoordinate.xy;
            }
            """,
                context.readRawResourceText(R.raw.whites_blacks_frag),
                uniforms,
            )

            // The run block returns this node handle, which becomes opHandleW.
            val opSlotW = GLInputManager(opCommandW).also { opSlotW = it }
            builder.addEffectNode(opSlotW, "cmp_oc_whites", false)
        }

        // cmp_oc_vibrance
        val opHandleX = run {
            val uniforms = ClothesShaders.uniforms().apply {
                add(RemappedFloatUniform("vibrance", FloatValue(0f), RemapRange(-1f, 1f)))
            }

            val opCommandX = GlFilterData(
                """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            
            varying vec2 textureCoordinate;
            
            void main()
            {
                gl_Position = position;
                textureCoordinate = inputTextureCoordinate.xy;
            }
            """,
                context.readRawResourceText(R.raw.vibrance_frag),
                uniforms,
            )

            // Kept as opSlotX. The node handle is the block's result, opHandleX.
            val opSlotX = GLInputManager(opCommandX).also { opSlotX = it }
            builder.addEffectNode(opSlotX, "cmp_oc_vibrance", false)
        }

        // cmp_oc_exposure
        val opHandleY = run {
            val uniforms = ClothesShaders.uniforms().apply {
                add(RemappedFloatUniform("exposure", FloatValue(0f), RemapRange(-1f, 1f)))
            }

            val opCommandY = GlFilterData(
                """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            
            varying vec2 textureCoordinate;
            
            void main()
            {
                gl_Position = position;
                textureCoordinate = inputTextureCoordinate.xy;
            }
            """,
                context.readRawResourceText(R.raw.exposure_frag),
                uniforms,
            )

            // ExposureCommand writes this slot only when stepX is 1.
            val opSlotY = GLInputManager(opCommandY).also { opSlotY = it }
            builder.addEffectNode(opSlotY, "cmp_oc_exposure", false)
        }

        // cmp_oc_mask_blend
        val opCommandZ = ClothesShaders.maskBlend(context)
        // This slot is not stored, so no command can change it after the build.
        val opHandleZ = builder.addEffectNode(GLInputManager(opCommandZ), "cmp_oc_mask_blend", false)

        // cmp_cc_details
        val opCommandAA = ClothesShaders.details(context)
        // Second details slot. ClarityDenoiseCommand applies the same level to it as to opSlotU.
        val opSlotZ = GLInputManager(opCommandAA).also { opSlotZ = it }
        val opHandleAA = builder.addEffectNode(opSlotZ, "cmp_cc_details", true)

        // cmp_cc_saturation
        val opCommandAB = ClothesShaders.saturation(context)
        // The clothes saturation slot is stored under brushOp.
        val opSlotAB = GLInputManager(opCommandAB).also { brushOp = it }
        val opHandleAB = builder.addEffectNode(opSlotAB, "cmp_cc_saturation", false)

        // cmp_cc_opacity
        val opCommandAC = ClothesShaders.opacity(context)
        // Stored as blurOp, which OpacityCommand updates through its "opacity" value.
        val opSlotAC = GLInputManager(opCommandAC).also { blurOp = it }
        val opHandleAC = builder.addEffectNode(opSlotAC, "cmp_cc_opacity", false)

        // cmp_cc_transform
        val opCommandAD = ClothesShaders.transform()
        val opSlotAD = GLInputManager(opCommandAD).also { cropOp = it }
        // Stored as cropOp. Its slot later gets the gesture that drives the clothes transform.
        val opHandleAD = builder.addSourceNode(opSlotAD, inputTextureA!!, dimensions!!, "cmp_cc_transform")

        // cmp_cc_mask_blend
        val opCommandAE = ClothesShaders.maskBlend(context)
        val opHandleAE = builder.addEffectNode(GLInputManager(opCommandAE), "cmp_cc_mask_blend", false)

        // cmp_circle_marker_outer
        val opCommandAF = ClothesShaders.circleMarker(context, inputTextureB!!)
        // The outer marker starts at scale 0.25 and is stored as maskOp. The scale listener below
        // resets it to zoom × 0.25, so a zoom of 2 gives 0.5.
        val opSlotAF = GLInputManager(opCommandAF).apply {
            updateValue("scale", FloatValue(0.25f))
        }.also { maskOp = it }
        val opHandleAF = builder.addEffectNode(opSlotAF, "cmp_circle_marker_outer", false)

        // cmp_circle_marker_inner
        val opCommandAG = ClothesShaders.circleMarker(context, inputTextureB!!)
        // The inner marker starts at 0.025 and is stored as stickerOp. The scale listener does not
        // update it.
        val opSlotAG = GLInputManager(opCommandAG).apply {
            updateValue("scale", FloatValue(0.025f))
        }.also { stickerOp = it }
        val opHandleAG = builder.addEffectNode(opSlotAG, "cmp_circle_marker_inner", false)

        // tsm_circle_markers
        val opCommandAH = ClothesShaders.transform()
        // This slot is not kept. Its gesture is kept as shaderProgramB.
        val opSlotAH = GLInputManager(opCommandAH)
        val opHandleAH = builder.addSourceNode(opSlotAH, inputTextureB!!, dimensions!!, "tsm_circle_markers")

        // cmp_base_original_clothes_blend
        val opCommandAI = ClothesShaders.normalBlend(context)
        // Input 0 is the untouched base and input 1 is the adjusted, masked base (see the
        // connections below).
        val opHandleAI = builder.addEffectNode(GLInputManager(opCommandAI), "cmp_base_original_clothes_blend", false)

        // cmp_blend1_custom_clothes_blend
        val opHandleAJ = run {
            val uniforms = ClothesShaders.uniforms().apply {
                // Exposure here starts at 50. ExposureCommand updates it through filterOp on every
                // run, whatever stepX is.
                add(RemappedFloatUniform("exposure", FloatValue(50f), RemapRange(-1f, 1f)))
            }

            val opCommandAJ = GlFilterData(
                """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            
            varying vec2 textureCoordinate;
            
            void main()
            {
                gl_Position = position;
                textureCoordinate = inputTextureCoordinate.xy;
            }
            """,
                context.readRawResourceText(R.raw.clothes_custom_blend_frag),
                uniforms,
            )

            // Kept as filterOp.
            val opSlotAJ = GLInputManager(opCommandAJ).also { filterOp = it }
            builder.addEffectNode(opSlotAJ, "cmp_blend1_custom_clothes_blend", false)
        }

        // cmp_blend2_markers_blend
        val opCommandAK = ClothesShaders.normalBlend(context)
        val opHandleAK = builder.addEffectNode(GLInputManager(opCommandAK), "cmp_blend2_markers_blend", false)

        // The third argument is the input index: 0 is the main input and 1 is the second one, used
        // by the blend nodes.
        builder.connect(baseHandle!!, opHandleD, 0, true)

        builder.connect(opHandleD, opHandleE, 0, true)
        builder.connect(opHandleE, opHandleW, 0, true)
        builder.connect(opHandleW, opHandleX, 0, true)
        builder.connect(opHandleX, opHandleY, 0, true)
        builder.connect(opHandleY, opHandleZ, 0, true)
        // The same mask buffer feeds input 1 of both mask blends, so the base and the clothes are
        // cut by one mask.
        builder.connect(dispatcherA!!, opHandleZ, 1, true)

        builder.connect(dispatcherB!!, opHandleAA, 0, true)
        builder.connect(opHandleAA, opHandleAB, 0, true)
        builder.connect(opHandleAB, opHandleAC, 0, true)
        builder.connect(opHandleAC, opHandleAD, 0, true)
        builder.connect(opHandleAD, opHandleAE, 0, true)
        builder.connect(dispatcherA!!, opHandleAE, 1, true)

        builder.connect(dispatcherC!!, opHandleAF, 0, true)
        builder.connect(opHandleAF, opHandleAG, 0, true)
        builder.connect(opHandleAG, opHandleAH, 0, true)

        // The base handle is connected a second time, here to the blend that receives the adjusted
        // base.
        builder.connect(baseHandle!!, opHandleAI, 0, true)
        builder.connect(opHandleZ, opHandleAI, 1, true)

        builder.connect(opHandleAI, opHandleAJ, 0, true)
        builder.connect(opHandleAE, opHandleAJ, 1, true)

        builder.connect(opHandleAJ, opHandleAK, 0, true)
        builder.connect(opHandleAH, opHandleAK, 1, true)

        // Build only after every connect. The listener gets the finished graph and its dimensions.
        graph = builder.build(dimensions!!)
        renderListener.onGraphBuilt(graph!!, dimensions!!)

        // The 0.2–4 scale bounds are stored in textureSourceA and passed to both gestures.
        // textureSourceB gets 0.06–3 but is not used here.
        val scaleBoundsA = LimitsF(0.2f, 4f).also { textureSourceA = it }
        textureSourceB = LimitsF(0.06f, 3f)
        // The two gestures differ only in their first flag, which is true for the clothes
        // transform.
        shaderProgramA = opSlotAD.attachGesture("mvpMatrix", true, false, false, scaleBoundsA)
        shaderProgramB = opSlotAH.attachGesture("mvpMatrix", false, false, false, scaleBoundsA)

        // Drags on the clothes move the markers, scaled back by the current zoom.
        shaderProgramA!!.addDragListener { dx, dy ->
            shaderProgramB?.drag(0, dx / shaderProgramA!!.getScale(), dy / shaderProgramA!!.getScale())
        }

        // The move listener copies the position directly, while drag deltas are divided by zoom.
        // For example, a drag of 10 at zoom 2 moves the markers by 5.
        shaderProgramA!!.addMoveListener { x, y ->
            shaderProgramB?.let {
                it.setTranslation(x, y)
            }
        }

        shaderProgramA!!.addScaleListener { _ ->
            maskOp?.let { it.updateValue("scale", FloatValue(shaderProgramA!!.getScale() * 0.25f)) }
        }

        // Explicit Unit makes the lambda's last expression match the declared Unit return of run.
        Unit
    }
}
