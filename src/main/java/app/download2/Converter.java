/*
 * Declares a factory that builds a DownloadManager from a given listener.
 */
package app.download2;

public interface Converter<T> {

    DownloadManager<T> transform(DownloadManager.ManagerListener<T> listener);
}
