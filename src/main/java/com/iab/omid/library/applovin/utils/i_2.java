/*
 * Adds and removes named web-message listeners on a WebView. Removal acts only when the
 * MESSAGE_LISTENER feature is supported: it gets a wrapper for the WebView from GlueCommunicator's
 * factory holder and removes the listener by name. Adding passes all four arguments straight to
 * WebMessageListenerCompat.addListener.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import webmessage.WebMessageListenerCompat;
import webviewsupport.FeatureFlags;
import webviewsupport.GlueCommunicator;

import java.util.Set;

public class i_2 {

    public void a(@NonNull final WebView webView, @NonNull final String str) {
        // Reading the field makes sure the compat class is initialized first.
        int initMarker = WebMessageListenerCompat.INIT_MARKER;
        // When the feature is unsupported, removal throws UnsupportedOperationException instead of
        // doing nothing, so callers must check for support or catch the exception.
        if (FeatureFlags.MESSAGE_LISTENER.isSupported()) {
            GlueCommunicator.FactoryHolder.INSTANCE.createWebView(webView).removeWebMessageListener(str);
            return;
        }

        throw new UnsupportedOperationException
                ("This method is not supported by the current version of the framework and the current WebView APK");
    }

    public void a(@NonNull final WebView webView, @NonNull final String str,
                  @NonNull final Set<String> set, @NonNull final WebMessageListenerCompat.Listener listener) {
        WebMessageListenerCompat.addListener(webView, str, set, listener);
    }
}
