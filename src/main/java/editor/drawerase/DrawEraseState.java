package editor.drawerase;


public final class DrawEraseState {
    public final boolean enabled;
    public final boolean trayVisible;
    public final boolean eraseSelected;
    public final boolean drawSelected;

    /**
     * Mask 15 has bit 0 set, so enabled is false along with every other flag.
     */
    public DrawEraseState() {
        this(false, 15);
    }

    // Bit 0 of mask set means "use the default for enabled"
    public DrawEraseState(boolean enabled, int mask) {
        // The enabled argument counts only when bit 0 is clear; the other three flags are always
        // false here.
        this((mask & 1) != 0 ? false : enabled, false, false, false);
    }

    public DrawEraseState(boolean enabled, boolean trayVisible, boolean eraseSelected, boolean drawSelected) {
        this.enabled = enabled;
        this.trayVisible = trayVisible;
        this.eraseSelected = eraseSelected;
        this.drawSelected = drawSelected;
    }

    // Each set bit of mask keeps the matching value of the given state
    public static DrawEraseState copy$default(DrawEraseState drawEraseState, boolean enabled, boolean trayVisible, boolean eraseSelected, boolean drawSelected, int mask) {
        // Example: mask 14 keeps trayVisible, eraseSelected and drawSelected from the given state
        // and takes the passed enabled.
        if ((mask & 1) != 0) {
            enabled = drawEraseState.enabled;
        }
        if ((mask & 2) != 0) {
            trayVisible = drawEraseState.trayVisible;
        }
        if ((mask & 4) != 0) {
            eraseSelected = drawEraseState.eraseSelected;
        }
        if ((mask & 8) != 0) {
            drawSelected = drawEraseState.drawSelected;
        }
        // Always builds a new instance and never changes the given state.
        return new DrawEraseState(enabled, trayVisible, eraseSelected, drawSelected);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DrawEraseState(enabled = ");
        sb.append(this.enabled);
        sb.append(", trayVisible = ");
        sb.append(this.trayVisible);
        sb.append(", eraseSelected = ");
        sb.append(this.eraseSelected);
        sb.append(", drawSelected = ");
        return sb.append(this.drawSelected).append(')').toString();
    }
}
