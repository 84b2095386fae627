/*
 * Chooses a notification factory from a request's asset type through an ordinal lookup table; each
 * call builds a new DownloadNotificationFactory from the stored context and intent factory.
 */
package app.download;

import ai.prinolix.photoeditor.text.ui.download.models.DownloadRequest;

import android.content.Context;

import app.di.MainActivityPendingIntentFactory;
import app.notification.DownloadNotificationFactory;
import app.purchase.IntentFactory;

import assets.AssetTypes;

import kotlin.NoWhenBranchMatchedException;

public final class DownloadHandlerFactoryImpl implements DownloadHandlerFactory {

    public final Context context;
    public final IntentFactory dispatcher;

    public DownloadHandlerFactoryImpl(Context context, MainActivityPendingIntentFactory dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
    }

    @Override
    public DownloadNotificationFactory createHandler(DownloadRequest downloadRequest) {
        // The table turns the enum ordinal into a case number: ordinal 0 maps to 1 and builds a
        // factory, while any other ordinal reads the default 0 and throws
        // NoWhenBranchMatchedException.
        switch (WhenMappings.TYPE_MAPPING[downloadRequest.getAssetType().ordinal()]) {
            case 1:
                return new DownloadNotificationFactory(context, dispatcher);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Maps asset type ordinals to switch cases.
    public static final class WhenMappings {
        public static final int[] TYPE_MAPPING;

        static {
            // Sized to the enum so every ordinal indexes it; unset entries stay 0.
            int[] mapping = new int[AssetTypes.values().length];
            try {
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {}
            TYPE_MAPPING = mapping;
        }
    }
}
