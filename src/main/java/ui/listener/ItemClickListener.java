/*
 * Forwards a click on a view to a callback, passing the position fixed at construction so the
 * callback learns which item was clicked.
 */
package ui.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
	public ItemClickListener(ui.listener.ItemClickListener.ItemClickCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	public final ui.listener.ItemClickListener.ItemClickCallback callback;

	public final int position;

	@Override
	public final void onClick(View view) {
    this.callback.onItemClick(this.position);
	}

	public interface ItemClickCallback {

		void onItemClick(int position);
	}

}
