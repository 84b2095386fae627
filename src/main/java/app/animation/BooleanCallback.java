/*
 * Declares a single callback that receives one boolean result.
 */
package app.animation;

public interface BooleanCallback {
    void onResult(boolean z);
}
