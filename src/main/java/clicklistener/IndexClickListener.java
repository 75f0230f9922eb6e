/*
 * Forwards every click to the callback as select(1), whatever view was clicked.
 */
package clicklistener;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
  public final IndexCallback callback;

  public IndexClickListener(IndexCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onClick(View view) {
      callback.select(1);
  }

  public static interface IndexCallback {
    void select(int index);
  }
}
