/*
 * Callback interface with one method that receives a single Media item as a result.
 */
package events;

import app.media.model.Media;

public interface ResultCallback {

    void onResult(Media media);

}
