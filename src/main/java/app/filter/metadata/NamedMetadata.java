/*
 * Feature metadata that adds a name string to the feature.
 */
package app.filter.metadata;

public interface NamedMetadata extends FeatureMetadata {
    String getName();
}
