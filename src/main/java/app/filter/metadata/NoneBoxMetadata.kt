/*
 * Feature metadata whose untyped thumbnail defaults to null when omitted.
 */
package app.filter.metadata

data class NoneBoxMetadata(
    val thumb: Any? = null
) : FeatureMetadata
