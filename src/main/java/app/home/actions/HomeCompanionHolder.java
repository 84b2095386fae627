/*
 * Holds a single shared, empty HomeCompanion instance as a static constant.
 */
package app.home.actions;

public final class HomeCompanionHolder {

    public static final HomeCompanion Companion = new HomeCompanion();

    public static final class HomeCompanion {
    }
}
