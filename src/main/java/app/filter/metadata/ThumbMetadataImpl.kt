/*
 * Feature metadata that holds just a thumbnail string and nothing else.
 */
package app.filter.metadata

data class ThumbMetadataImpl(
    val thumb: String
) : FeatureMetadata
