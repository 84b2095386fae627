// Stand-in for the User Messaging Platform SDK (not served here): consent is never needed.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;

public final class UserMessagingPlatform {
    /**
     * Fixed answers: consent is never required, ads may always be requested, and an update
     * succeeds at once without a request; the real SDK asks its server.
     */
    private static final ConsentInformation NOT_REQUIRED = new ConsentInformation() {
        @Override public int getConsentStatus() { return ConsentStatus.NOT_REQUIRED; }

        @Override public boolean isConsentFormAvailable() { return false; }

        @Override public boolean canRequestAds() { return true; }

        @NonNull
        @Override public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }

        @Override public void requestConsentInfoUpdate(@NonNull Activity activity,
                @NonNull ConsentRequestParameters params,
                @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
                @NonNull OnConsentInfoUpdateFailureListener onFailure) {
            onSuccess.onConsentInfoUpdateSuccess();
        }
    };

    private UserMessagingPlatform() {}

    @NonNull
    public static ConsentInformation getConsentInformation(@NonNull Context context) { return NOT_REQUIRED; }

    public static void loadAndShowConsentFormIfRequired(@NonNull Activity activity,
            @NonNull ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
