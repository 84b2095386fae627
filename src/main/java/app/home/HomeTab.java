/*
 * The two home screen tabs, declared in the order Editor then Enhance.
 */
package app.home;

public enum HomeTab {
    Editor,
    Enhance;
}
