/*
 * Exposes an album list together with its picker options.
 */
package app.gallery.demo;

import picker.options.PickerOptions;

import java.util.ArrayList;

public interface AlbumProvider {
   ArrayList getAlbums();

   PickerOptions getSettings();
}
