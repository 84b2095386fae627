/*
 * Enumerates two navigation outcomes: showing a warning dialog or forcing back navigation.
 */
package app.animation;

public enum NavigationEvent {
    ShowWarningDialog,
    ForceNavigateBack
}
