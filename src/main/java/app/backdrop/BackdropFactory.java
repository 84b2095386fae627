package app.backdrop;

import ai.prinolix.photoeditor.backdrop.BackdropViewModel;

public interface BackdropFactory {
    /**
     * Builds a ProcessTask for the given view model.
     */
    ProcessTask create(BackdropViewModel maybeOverwrite);
}
