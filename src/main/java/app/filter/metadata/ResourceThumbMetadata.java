/*
 * Immutable ThumbMetadata holding a single int thumb, with equality, hashing and text that depend
 * on that int alone.
 */
package app.filter.metadata;


final public class ResourceThumbMetadata implements ThumbMetadata {
    @Override
    public int getThumb() {
        return this.thumb;
    }

    public final int thumb;

    public ResourceThumbMetadata(int thumb) {
        this.thumb = thumb;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ResourceThumbMetadata) {
                ResourceThumbMetadata other = (ResourceThumbMetadata) obj;
                if (this.thumb == other.thumb) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Returning thumb itself keeps hashCode in step with equals, which compares only thumb, so
        // thumb 7 hashes to 7.
        return this.thumb;
    }

    @Override
    public String toString() {
        // The text starts with the name ResourceThumbMetadataImpl rather than the class name.
        return new StringBuilder("ResourceThumbMetadataImpl(thumb=").append(this.thumb).append(')').toString();
    }
}
