/*
 * Supplies a Resource-wrapped flow of albums keyed by string, plus the picker options.
 */
package app.gallery.demo;

import picker.options.PickerOptions;

import app.media.model.Album;
import app.slider.Resource;
import java.util.Map;
import kotlinx.coroutines.flow.Flow;

public interface SettingsFlowSource {
   Flow<Resource<Map<String, Album>>> getFlow();

   PickerOptions getSettings();
}
