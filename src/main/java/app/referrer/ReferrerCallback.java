/*
 * Keeps only the dt_referrer entry of a ReferrerHub result, storing its string form on the owning
 * AppInfo; a null map or one without that key leaves dtReferrer unchanged.
 */
package app.referrer;

import app.referrer.support.ReferrerResultCallback;

import java.util.HashMap;

public final class ReferrerCallback
implements ReferrerResultCallback {
    public final AppInfo owner;

    public ReferrerCallback(AppInfo appInfo) {
        this.owner = appInfo;
    }

    @Override
    public final void onResult(HashMap map) {
        if (map != null && map.containsKey("dt_referrer")) {
            String referrer = map.get("dt_referrer").toString();
            this.owner.dtReferrer = referrer;
        }
    }
}
