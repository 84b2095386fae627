/*
 * Declares the single call the color-text fragment base uses to request injection.
 */
package app.colortext;

public interface ColorTextInjector {
    void injectFragment();
}
