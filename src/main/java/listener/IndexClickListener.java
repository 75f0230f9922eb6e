/*
 * Click listener that forwards each click to a callback with the fixed index given at
 * construction, so one callback can serve many views.
 */
package listener;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
  public IndexClickListener(IndexClickCallback callback, int index) {
    this.callback = callback;
    this.index = index;
  }

  @Override
  public final void onClick(View v) {
    callback.onItemClick(index);
  }

  public interface IndexClickCallback {
    void onItemClick(int index);
  }

  public final int index;
  public final IndexClickCallback callback;
}
