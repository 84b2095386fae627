package app.animation;

/**
 * Immutable set of four loader flags. Equality and hash use all four.
 */
public final class LoaderState {
    public final boolean isVisible ;
    public final boolean isBlockingClick;
    public final boolean forInference;
    public final boolean forOnTick;

    public LoaderState() {
        // A mask of 15 sets all four bits, so every flag is false.
        this(false, false, false, false, 15);
    }

    // Each set bit in defaults replaces the matching flag with its default, false.
    public LoaderState(boolean isVisible, boolean isBlockingClick, boolean forInference, boolean forOnTick, int defaults) {
        // Example: with a mask of 5 (bits 1 and 4), isVisible and forInference are forced false
        // and the other two keep their arguments.
        this.isVisible = (defaults & 1) != 0 ? false : isVisible;
        this.isBlockingClick = (defaults & 2) != 0 ? false : isBlockingClick;
        this.forInference = (defaults & 4) != 0 ? false : forInference;
        this.forOnTick = (defaults & 8) != 0 ? false : forOnTick;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoaderState)) return false;
        LoaderState loaderState = (LoaderState) o;
        if (this.isVisible != loaderState.isVisible) return false;
        if (this.isBlockingClick != loaderState.isBlockingClick) return false;
        if (this.forInference != loaderState.forInference) return false;
        return this.forOnTick == loaderState.forOnTick;
    }

    @Override
    public final int hashCode() {
        // Example: with all four flags true, the result is 1, then 32, then 993, then 30784. The
        // hash stays within the range 0 to 30784.
        int result = this.isVisible ? 1 : 0;
        result = result * 31 + (this.isBlockingClick ? 1 : 0);
        result = result * 31 + (this.forInference ? 1 : 0);
        result = result * 31 + (this.forOnTick ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("LoaderState(isVisible=")
                .append(this.isVisible)
                .append(", isBlockingClick=")
                .append(this.isBlockingClick)
                .append(", forInference=")
                .append(this.forInference)
                .append(", forOnTick=").append(this.forOnTick).append(')').toString();
    }

}
