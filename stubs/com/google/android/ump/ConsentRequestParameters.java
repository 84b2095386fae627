// Stand-in for the User Messaging Platform SDK (not served here): consent is never needed.
package com.google.android.ump;

import androidx.annotation.NonNull;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static final class Builder {
        @NonNull
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
