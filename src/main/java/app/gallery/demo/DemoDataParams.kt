/*
 * Holds the demo feature key and whether loaded demo items are selectable.
 */
package app.gallery.demo

data class DemoDataParams(
    val feature: String,
    val selectionEnable: Boolean,
)
