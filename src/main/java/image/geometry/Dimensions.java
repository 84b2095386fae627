/*
 * Immutable width-and-height pair with value equality; it can shrink itself to fit a resolution
 * level and report its aspect ratio.
 */
package image.geometry;

import graphics.util.ResolutionMapper;

public final class Dimensions {
    public final int height;
    public final int width;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Maps the level through ResolutionMapper, then divides both sides by one factor and
     * truncates. For example, 4000x3000 with a mapped limit of 2000 gives scale 2.0 and 2000x1500,
     * while 1000x800 keeps scale 1.0 and its size.
     */
    public final Dimensions fitWithin(int resolution) {
        int width = this.width;
        int height = this.height;
        // Only scales down: the longer side ends up no larger than the mapped resolution
        float scale = Math.max(1.0f, ((float) Math.max(width, height)) / ResolutionMapper.resolutionFor(resolution));
        return new Dimensions((int) (width / scale), (int) (height / scale));
    }

    public final float aspectRatio() {
        // Float division, so a height of 0 yields Infinity or NaN instead of throwing.
        return ((float) this.width) / this.height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dimensions)) {
            return false;
        }
        Dimensions dimensions = (Dimensions) obj;
        if (this.width != dimensions.width) {
            return false;
        }
        return this.height == dimensions.height;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal instances hash alike.
        return (this.width * 31) + this.height;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Dimensions(width=");
        sb.append(this.width);
        sb.append(", height=");
        return sb.append(this.height).append(')').toString();
    }
}
