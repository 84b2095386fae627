/*
 * Feature metadata that exposes a thumbnail as an int.
 */
package app.filter.metadata;

public interface ThumbMetadata extends FeatureMetadata {
    int getThumb();
}
