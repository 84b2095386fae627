/*
 * Pairs an effect with its list type and its selection state.
 */
package evdalin

data class EvdaLinItem(
    val type: EvdaLinType,
    val effectElement: EvdaLinEffect,
    val isSelected: Boolean,
) {
    companion object
}
