package app.filter.metadata

/** Marker for what a list item carries besides its tags: thumbs, colours, ratios, assets. */
interface FeatureMetadata
