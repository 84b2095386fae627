/*
 * Feature metadata for a resource described by a title, a subtitle and a path.
 */
package app.filter.metadata;

public interface ResourceMetadata extends FeatureMetadata {
    String getTitle();

    String getSubtitle();

    String getPath();
}
