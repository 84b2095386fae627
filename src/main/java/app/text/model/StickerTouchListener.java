/*
 * Callbacks for the down, up and move phases of a touch on a sticker, each receiving the
 * StickerView and the MotionEvent.
 */
package app.text.model;

import ai.prinolix.photoeditor.text.ui.sticker.StickerView;

import android.view.MotionEvent;

public interface StickerTouchListener {
    void onTouchDown(StickerView view, MotionEvent event);
    void onTouchUp(StickerView view, MotionEvent event);
    void onTouchMove(StickerView view, MotionEvent event);
}
