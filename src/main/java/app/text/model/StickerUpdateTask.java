/*
 * Runnable that, when run, asks the StickerView to update a text sticker with update type 1 and
 * the given values.
 */
package app.text.model;

import ai.prinolix.photoeditor.text.ui.sticker.StickerView;

public final class StickerUpdateTask implements Runnable {

    public final StickerBase sticker;
    public final StickerView view;
    public final int type;
    public final float[] values;

    public StickerUpdateTask(StickerView view, TextSticker sticker, float[] values) {
        this.sticker = sticker;
        this.view = view;
        this.type = 1;
        // The array is stored by reference, so any changes made to it before run are what the view
        // receives.
        this.values = values;
    }

    @Override
    public final void run() {
        view.updateSticker(sticker, type, values);
    }
}
