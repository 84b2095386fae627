/*
 * Progress callbacks a download dialog reacts to; DownloadDialog implements them.
 */
package app.download;

public interface DownloadDialogListener {
    void onReset();
    void onProgress(int percent);
    void onConnectionError();
}
