/*
 * Binds a fixed position to a click listener, so each click on the view calls the callback with
 * the position given at construction.
 */
package app.click2;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
   public final Callback callback;
   public final int position;

   public ClickListenerAdapter(Callback callback, int position) {
      this.callback = callback;
      this.position = position;
   }

   public final void onClick(View view) {
      this.callback.onPositionClicked(this.position);
   }

   public interface Callback {
      void onPositionClicked(int position);
   }
}
