/*
 * Static arrays of Android permission names and activity class names; the permission array is
 * filled in a static initializer.
 */
package app.tapjoy;

public final class ManifestRequirements {
    public static final String[] permissionNames;
    public static final String[] activityClassNames = new String[] {
        "com.tapjoy.TJAdUnitActivity",
        "com.tapjoy.TJContentActivity" };

    static {
        permissionNames = new String[] {
            "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE" };
    }
}
