package app.backdrop;

import ai.prinolix.photoeditor.backdrop.BackdropViewModel;
import backdrop.BackdropCapability;

public interface BackdropFactory {
    /**
     * Builds the render capability whose GL commands report to the given view model.
     */
    BackdropCapability create(BackdropViewModel maybeOverwrite);
}
