/*
 * Pairs an AutoSizeEditText with a reusable RectF that its autoSize search overwrites with each
 * candidate size's estimated text bounds.
 */
package app.text.model;

import android.graphics.RectF;

public final class TextLayoutHelper {

    public final AutoSizeEditText view;
    public final RectF measuredBounds;

    public TextLayoutHelper(AutoSizeEditText view) {
        this.view = view;
        measuredBounds = new RectF();
    }
}
