/*
 * Navigation directions out of the language screen, reachable only through static factories.
 */
package com.velvenia.pictroEdit.ui.language;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvenia.pictroEdit.R;

public class LanguageFragmentDirections {
    private LanguageFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionToOnboarding() {
        // An argument-less action, so only its id is carried.
        return new ActionOnlyNavDirections(R.id.action_to_onboarding);
    }
}
