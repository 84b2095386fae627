/*
 * Holds a tag together with the Ratio it names.
 */
package fit.uirepository

import ai.prinolix.photoeditor.framework.models.Ratio

data class SelectedRatio(
    val tag: String,
    val ratio: Ratio
){
    companion object
}
