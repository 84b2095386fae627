/*
 * Decides whether automatic logging is on by combining three checks. Usage must not be limited for
 * the shared context, g0_2.x() must return false, and AutoLogChecker must resolve a non-null
 * result for that context. Both classes are guarded by CrashGuard, so a disabled class or any
 * thrown error yields false instead of propagating.
 */
package quarelin;

import android.content.Context;

import app.graph.progress.ContextHolder;

import com.facebook.internal.g0_2;

import collections.CollectionUtils;

import crash.CrashGuard;

import java.util.Set;

public final class AutoLogFilter {
    public static final Set<String> purchaseEventNames;
    public static final AutoLogFilter instance = new AutoLogFilter();

    static {
        String[] elements = new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"};
        purchaseEventNames = CollectionUtils.toSet(elements);
    }

    public static final boolean isEnabled() {
        if (CrashGuard.isDisabled(AutoLogFilter.class)) {
            return false;
        }

        try {
            // Both conditions must hold before AutoLogChecker is consulted; if either fails, the
            // method falls through to false.
            boolean isFacebookAppInstalled = !ContextHolder.isUsageLimited(ContextHolder.getContext()) && !g0_2.x();

            if (isFacebookAppInstalled) {
                AutoLogChecker autoLogChecker = AutoLogChecker.instance;

                boolean isSubscriptionEnabled = false;
                // When CrashGuard has disabled AutoLogChecker, its lookup is skipped and the flag
                // stays false.
                if (!CrashGuard.isDisabled(AutoLogChecker.class)) {
                    try {
                        // The lookup result is computed once and cached
                        if (AutoLogChecker.cachedResult == null) {
                            Context context = ContextHolder.getContext();
                            AutoLogChecker.cachedResult = AutoLogChecker.instance.resolve(context) != null;
                        }
                        Boolean result = AutoLogChecker.cachedResult;

                        boolean isEnabled = result != null ? result : false;

                        isSubscriptionEnabled |= isEnabled;
                    } catch (Throwable th) {
                        // An error in the checker is recorded against AutoLogChecker and leaves
                        // the flag false without failing the outer check.
                        CrashGuard.handleThrowable(AutoLogChecker.class, th);
                    }
                }

                if (isSubscriptionEnabled) {
                    return true;
                }
            }

            return false;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(AutoLogFilter.class, th);
            return false;
        }
    }
}
