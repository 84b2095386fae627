/*
 * Forwards each click on a view to a ClickHandler together with the index fixed at construction,
 * so one handler can serve many views and tell them apart.
 */
package app.ui.click2;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public final int index;
    public final ClickHandler handler;

    public IndexedClickListener(ClickHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        handler.onIndexClick(index);
    }

    public interface ClickHandler {
        void onIndexClick(int index);
    }
}
