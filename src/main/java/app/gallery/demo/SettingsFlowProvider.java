package app.gallery.demo;

import picker.options.PickerOptions;

import gz.v0_2;

public final class SettingsFlowProvider implements SettingsFlowSource {
   public final AlbumProvider settingsSource;

   public SettingsFlowProvider(MediaStoreAlbumSource source) {
      this.settingsSource = source;
   }

   /**
    * Each call builds a new v0_2 around a fresh AlbumsByNameCollector. Nothing is cached.
    */
   public final v0_2 getFlow() {
      return new v0_2<>(new AlbumsByNameCollector(this, null));
   }

   public final PickerOptions getSettings() {
      return this.settingsSource.getSettings();
   }
}
