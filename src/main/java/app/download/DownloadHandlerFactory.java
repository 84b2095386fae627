/*
 * Builds a DownloadNotificationFactory for one download request; DownloadHandlerFactoryImpl
 * chooses by asset type.
 */
package app.download;

import ai.prinolix.photoeditor.text.ui.download.models.DownloadRequest;
import app.notification.DownloadNotificationFactory;

public interface DownloadHandlerFactory {
    DownloadNotificationFactory createHandler(DownloadRequest downloadRequest);
}
