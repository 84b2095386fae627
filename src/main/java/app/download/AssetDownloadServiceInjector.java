/*
 * Injects dependencies into an AssetDownloadService; HiltAssetDownloadService calls it once from
 * onCreate.
 */
package app.download;

import ai.prinolix.photoeditor.text.ui.download.AssetDownloadService;

public interface AssetDownloadServiceInjector {
    void injectService(AssetDownloadService service);
}
