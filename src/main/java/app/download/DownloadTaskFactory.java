/*
 * Creates a TextAssetDownloader for one download request, handing it the caller's
 * DownloadListener.
 */
package app.download;

import ai.prinolix.photoeditor.text.ui.download.models.DownloadRequest;
import text.download.DownloadListener;
import text.download.TextAssetDownloader;

public interface DownloadTaskFactory {
    TextAssetDownloader createDownloadTask(DownloadRequest downloadRequest, DownloadListener downloadListener);
}
