/*
 * Click listener that captures a position at construction and reports that same position to its
 * callback on every click, whichever view was clicked.
 */
package listener.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
   public final Callback callback;
   public final int position;

   public PositionClickListener(Callback callback, int position) {
      this.callback = callback;
      this.position = position;
   }

   @Override
   public final void onClick(View v) {
      this.callback.onPositionSelected(this.position);
   }

   public interface Callback {
      void onPositionSelected(int position);
   }
}
