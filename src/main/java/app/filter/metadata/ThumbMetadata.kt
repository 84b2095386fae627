/*
 * Metadata for a list item that carries an integer thumb value.
 */
package app.filter.metadata

interface ThumbMetadata : FeatureMetadata {
    val thumb: Int
}
