package app.filter.metadata

/**
 * Root of the metadata an effect entry carries (filter, overlay, label, none...); screens cast it
 * to the kind they expect.
 */
interface FeatureMetadata
