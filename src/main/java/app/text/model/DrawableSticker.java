/*
 * Sticker backed by a Drawable whose intrinsic size gives its width, height and drawing bounds.
 * draw applies the inherited matrix, so the drawable sits in the sticker's transformed space.
 * Touch events are forwarded to an optional listener.
 */
package app.text.model;

import ai.prinolix.photoeditor.text.ui.sticker.StickerView;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import java.util.UUID;

public final class DrawableSticker extends StickerBase implements StickerTouchListener {

    public final Drawable drawable;
    public final Rect bounds2;
    public final float minSize;
    public float offsetX;
    public float offsetY;
    public StickerTouchListener listener;

    public int flags;


    public DrawableSticker(Drawable drawable, int flags) {
        super(UUID.randomUUID().toString());
        this.drawable = drawable;
        // Bounds are fixed at construction from the intrinsic size; a drawable with no intrinsic
        // size reports -1 here.
        bounds2 = new Rect(0, 0, getWidth(), getHeight());
        minSize = 30f;
        this.flags = flags;
    }

    @Override
    public final int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public final int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public final Drawable getDrawable() {
        return drawable;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        // Concatenates rather than replaces, so the sticker's transform stacks on the canvas's
        // current one; save and restore stop it from affecting later drawing.
        canvas.concat(matrix);

        drawable.setBounds(bounds2);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final void onTouchDown(StickerView view, MotionEvent event) {
        // A null listener makes touches on this sticker do nothing.
        if (listener != null)
            listener.onTouchDown(view, event);
    }

    @Override
    public final void onTouchUp(StickerView view, MotionEvent event) {
        if (listener != null)
            listener.onTouchUp(view, event);
    }

    @Override
    public final void onTouchMove(StickerView view, MotionEvent event) {
        if (listener != null) {
            listener.onTouchMove(view, event);
        }
    }
}
