package app.gallery.demo;

import picker.options.PickerOptions;

import gz.v0_2;

/**
 * Exposes a v0_2 flow alongside the PickerOptions currently in effect.
 */
public interface SettingsFlowSource {
   v0_2 getFlow();

   PickerOptions getSettings();
}
