/*
 * Callback interface with one method that receives an Album.
 */
package events;

import app.media.model.Album;

public interface UpdateCallback {

    void onUpdate(Album album);

}
