/*
 * Callback for an image load: a Uri on success, otherwise the Throwable.
 */
package image.callback;

import android.net.Uri;

public interface ImageLoadCallback {
    void onSuccess(Uri uri);

    void onError(Throwable throwable);
}
