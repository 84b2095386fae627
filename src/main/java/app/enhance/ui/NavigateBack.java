/*
 * Immutable value asking the screen to navigate back, with a flag for whether a discard
 * confirmation should come first; equality, hash and text form depend only on that flag.
 */
package app.enhance.ui;


public final class NavigateBack {
    public final boolean showDiscardDialog;

    public NavigateBack(boolean showDiscardDialog) {
        this.showDiscardDialog = showDiscardDialog;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateBack)) {
            return false;
        }
        final NavigateBack that = (NavigateBack) other;
        return this.showDiscardDialog == that.showDiscardDialog;
    }

    @Override
    public final int hashCode() {
        // Hash is 1 for true and 0 for false, consistent with equals because the flag is the only
        // compared field.
        final int value = this.showDiscardDialog ? 1 : 0;
        int n;
        if (value != 0) {
            n = 1;
        }
        else {
            n = value;
        }
        return n;
    }

    @Override
    public final String toString() {
        return "NavigateBack(showDiscardDialog=" + this.showDiscardDialog + ')';
    }
}
