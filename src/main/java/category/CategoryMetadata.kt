package category

import evdalin.FeatureMetadata

/**
 * Marks a crop list item as the header of a ratio category; it carries nothing else.
 */
class CategoryMetadata : FeatureMetadata
