/*
 * Feature metadata that can report whether its feature is locked.
 */
package app.filter.metadata;

public interface LockableMetadata extends FeatureMetadata {
    boolean isLocked();
}
