/*
 * Adapts a MediaStoreAlbumSource to SettingsFlowSource: getSettings passes straight through to the
 * source, while getFlow returns an AlbumsByNameCollector that holds this provider.
 */
package app.gallery.demo;

import picker.options.PickerOptions;

import app.media.model.Album;
import app.slider.Resource;
import java.util.Map;
import kotlinx.coroutines.flow.Flow;

public final class SettingsFlowProvider implements SettingsFlowSource {
   public final MediaStoreAlbumSource settingsSource;

   public SettingsFlowProvider(MediaStoreAlbumSource source) {
      this.settingsSource = source;
   }

   /**
    * Each call builds a fresh AlbumsByNameCollector flow. Nothing is cached.
    */
   public final Flow<Resource<Map<String, Album>>> getFlow() {
      return (Flow) new AlbumsByNameCollector(this);
   }

   public final PickerOptions getSettings() {
      return this.settingsSource.getSettings();
   }
}
