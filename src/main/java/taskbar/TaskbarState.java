package taskbar;

/**
 * Immutable set of six taskbar flags; changes are made by building a new instance, usually through
 * copy.
 */
public final class TaskbarState {
    public final boolean undoEnabled;
    public final boolean redoEnabled;
    public final boolean compareEnabled;
    public final boolean compareAvailable;
    public final boolean sliderEnabled;
    public final boolean splitSliderEnabled;

    public TaskbarState() {
        // Mask 63 is 1+2+4+8+16+32, so every flag is replaced by false.
        this(false, false, false, false, false, false, 63);
    }

    public TaskbarState(boolean undoEnabled, boolean redoEnabled, boolean compareEnabled, boolean compareAvailable, boolean sliderEnabled, boolean splitSliderEnabled) {
        this.undoEnabled = undoEnabled;
        this.redoEnabled = redoEnabled;
        this.compareEnabled = compareEnabled;
        this.compareAvailable = compareAvailable;
        this.sliderEnabled = sliderEnabled;
        this.splitSliderEnabled = splitSliderEnabled;
    }

    // Each set bit of mask replaces the matching argument with its default (false)
    public TaskbarState(boolean undoEnabled, boolean redoEnabled, boolean compareEnabled, boolean compareAvailable, boolean sliderEnabled, boolean splitSliderEnabled, int mask) {
        this((mask & 1) != 0 ? false : undoEnabled, (mask & 2) != 0 ? false : redoEnabled, (mask & 4) != 0 ? false : compareEnabled, (mask & 8) != 0 ? false : compareAvailable,
                (mask & 0x10) != 0 ? false : sliderEnabled, (mask & 0x20) != 0 ? false : splitSliderEnabled);
    }

    /**
     * The mask has the opposite sense here: a set bit keeps the value from state and a clear bit
     * takes the argument. For example, mask 62 changes only undoEnabled.
     */
    public static TaskbarState copy(TaskbarState state, boolean undoEnabled, boolean redoEnabled, boolean compareEnabled, boolean compareAvailable, boolean sliderEnabled, boolean splitSliderEnabled, int mask) {
        return new TaskbarState(
                (mask & 1) != 0 ? state.undoEnabled : undoEnabled,
                (mask & 2) != 0 ? state.redoEnabled : redoEnabled,
                (mask & 4) != 0 ? state.compareEnabled : compareEnabled,
                (mask & 8) != 0 ? state.compareAvailable : compareAvailable,
                (mask & 16) != 0 ? state.sliderEnabled : sliderEnabled,
                (mask & 32) != 0 ? state.splitSliderEnabled : splitSliderEnabled
        );
    }

    /**
     * Compares all six flags and agrees with hashCode, so equal states hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskbarState)) {
            return false;
        }
        TaskbarState taskbarState = (TaskbarState) obj;
        return this.undoEnabled == taskbarState.undoEnabled &&
                this.redoEnabled == taskbarState.redoEnabled &&
                this.compareEnabled == taskbarState.compareEnabled &&
                this.compareAvailable == taskbarState.compareAvailable &&
                this.sliderEnabled == taskbarState.sliderEnabled &&
                this.splitSliderEnabled == taskbarState.splitSliderEnabled;
    }

    @Override
    public final int hashCode() {
        // Base-31 polynomial over the flags with undo as the highest term. Only splitSliderEnabled
        // true gives 1, and only undoEnabled true gives 31^5 = 28629151.
        return ((((((((((this.undoEnabled ? 1 : 0) * 31) + (this.redoEnabled ? 1 : 0)) * 31) + (this.compareEnabled ? 1 : 0)) * 31) + (this.compareAvailable ? 1 : 0)) * 31) + (this.sliderEnabled ? 1 : 0)) * 31) + (this.splitSliderEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("TaskbarState(undoEnabled=").append(this.undoEnabled).append(", redoEnabled=").append(this.redoEnabled)
                .append(", compareEnabled=").append(this.compareEnabled).append(", compareAvailable=").append(this.compareAvailable)
                .append(", sliderEnabled=").append(this.sliderEnabled).append(", splitSliderEnabled=").append(this.splitSliderEnabled).append(')').toString();
    }
}
