package Hub;

import android.app.Activity;

/**
 * Loads the add-on modules of the launcher activity. This build ships no modules, so there is
 * nothing to load.
 */
public final class ModLoader {
    private ModLoader() {
    }

    public static void Mod(Activity activity) {
    }
}
