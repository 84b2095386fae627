/*
 * The generated component implements this, and HiltFragmentRootBase calls it once on first attach.
 */
package app.shadow;

public interface HostAttachListener {
   void onHostAttached();
}
