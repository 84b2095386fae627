package evdalin

/**
 * What a crop list item carries besides its name and thumb: a ratio, a free-crop look or a
 * category marker.
 */
interface FeatureMetadata
