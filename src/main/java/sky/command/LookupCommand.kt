package sky.command

import app.bitmap.source.ImageSource
import dravevel.base.GlCommand
import sky.capability.SkyApi

/**
 * Set lookup resource to resource nodes.
 * And sets whether to apply lookup or not.
 * */
internal class LookupCommand(
    private val capability: SkyApi,
    private val _lookupResource: ImageSource,
    private val hasLookup: Boolean,
) : GlCommand(capability) {

    override suspend fun run() {

        val capability = capability
        val lookupResource = _lookupResource
        val hasLookup = hasLookup

        // Update resource
        capability.lookupImage = lookupResource
        // Before the graph exists only lookupImage is stored, and ConstructGraphCommand uses it
        // when building.
        capability.graph?.run {
            capability.lookupHandle?.let { handle ->
                getResourceNode(handle)?.updateResource(lookupResource)
            }
        }

        // Setup input to filter
        val hasLookupValue = if (hasLookup) 1 else 0
        // Both lookup filters get the same flag, so the base and sky images never disagree on
        // whether the lookup applies.
        capability.baseLookupInput?.updateValue("hasLookup", IntValue(hasLookupValue))
        capability.skyLookupInput?.updateValue("hasLookup", IntValue(hasLookupValue))
    }
}
