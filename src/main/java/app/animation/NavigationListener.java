/*
 * Callback that receives a dismissal and individual NavigationEvent values.
 */
package app.animation;

public interface NavigationListener {
    void onDismiss();
    void onNavigationEvent(NavigationEvent navigationEvent);
}
