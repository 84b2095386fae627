/*
 * Holds one shared, empty companion instance in a static field.
 */
package app.settings2;

public final class SettingsHolder {
    public static final SettingsCompanion Companion = new SettingsCompanion();

    public static final class SettingsCompanion {
    }
}
