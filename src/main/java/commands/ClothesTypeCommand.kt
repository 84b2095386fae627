/*
 * Switches the clothes type, forces exposure to 50 for type 2, and refits the overlay only when
 * the type actually changes.
 */
package commands

import app.dravevel.task.FloatValue
import editor.render.ClothesState
import dravevel.base.GlCommand
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClothesTypeCommand(
    val capability: ClothesState,
    val _clothesType: Int
) : GlCommand(capability) {
    override suspend fun run() {
        val previousType = capability.clothesType
        capability.clothesType = _clothesType

        if (_clothesType == 2) {
             capability.exposureFilter?.updateValue("exposure", FloatValue(50f))
        }

        if (previousType != _clothesType) {
             // The refit is launched in the state's scope after 10 ms, so run returns without
             // waiting for ClothesScaleCommand.
             capability.scope.launch {
                 delay(10)
                 ClothesScaleCommand(capability).execute()
             }
        }
    }
}
