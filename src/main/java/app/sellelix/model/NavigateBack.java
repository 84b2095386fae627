/*
 * Immutable value holding one flag, showDiscardDialog, with equality, hashing and text based on
 * that flag alone.
 */
package app.sellelix.model;


final public class NavigateBack {

    public NavigateBack(boolean showDiscardDialog) {
        this.showDiscardDialog = showDiscardDialog;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof NavigateBack ? this.showDiscardDialog == ((NavigateBack) obj).showDiscardDialog : false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // True gives 1 and false gives 0, so equal values always share a hash.
        int result = this.showDiscardDialog ? 1 : 0;
        if (result != 0) {
            result = 1;
        }
        return result;
    }

    @Override
    public String toString() {
        return "NavigateBack(showDiscardDialog=" + this.showDiscardDialog + ')';
    }

    /**
     * Whether discard dialog should be shown.
     */
    public final boolean showDiscardDialog;
}
