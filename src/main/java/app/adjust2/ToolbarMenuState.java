/*
 * Immutable two-flag value for the toolbar menu, compared by value: equals and hashCode both read
 * only saveEnable and isPremiumUser, so two instances with the same flags can stand in for each
 * other as map keys or in change checks.
 */
package app.adjust2;

/**
 * UI state of the toolbar menu.
 */
public final class ToolbarMenuState {
    /**
     * Whether the save action is enabled.
     */
    public final boolean saveEnable;

    /**
     * Whether the user has premium.
     */
    public final boolean isPremiumUser;

    /**
     * The default state has saving disabled and no premium.
     */
    public ToolbarMenuState() {
        this(false, false);
    }

    public ToolbarMenuState(boolean isSaveClicked, boolean isPremiumUser) {
        // The isSaveClicked argument is stored as saveEnable.
        this.saveEnable = isSaveClicked;
        this.isPremiumUser = isPremiumUser;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToolbarMenuState)) {
            return false;
        }
        ToolbarMenuState toolbarMenuUiModel = (ToolbarMenuState) o;
        if (this.saveEnable != toolbarMenuUiModel.saveEnable) {
            return false;
        }
        return this.isPremiumUser == toolbarMenuUiModel.isPremiumUser;
    }

    @Override
    public final int hashCode() {
        int saveEnable = this.saveEnable ? 1 : 0;
        // Gives 31 when saveEnable is true and 0 otherwise; adding the premium bit makes four
        // distinct hashes, e.g. (true, false) gives 31 and (true, true) gives 32.
        int i = (saveEnable != 0 ? 1 : saveEnable) * 31;
        int isPremiumUser = this.isPremiumUser ? 1 : 0;
        return i + (isPremiumUser == 0 ? isPremiumUser : 1);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ToolbarMenuUiModel(saveEnable=").append(this.saveEnable).append(", isPremiumUser=").append(this.isPremiumUser).append(')').toString();
    }
}
