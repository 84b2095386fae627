/*
 * States an editing session's output can take: idle, failed, holding a produced bitmap, or saved.
 * Idle and Saved each expose a single shared INSTANCE, so they can be compared by identity.
 * Bitmap2 carries the image.
 */
package app.editing.session;

import android.graphics.Bitmap;

public abstract class EditingResult {

    public static final class Idle extends EditingResult {

        public static final Idle INSTANCE = new Idle();
    }

    public static final class Failed extends EditingResult {
    }

    public static final class Bitmap2 extends EditingResult {

        public final Bitmap bitmap;

        public Bitmap2(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    public static final class Saved extends EditingResult {

        public static final Saved INSTANCE = new Saved();
    }
}
