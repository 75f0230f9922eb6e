/*
 * Adapts a view click to an int callback. Each listener keeps the position given at construction
 * and reports that fixed value on every click, even if the item has since moved.
 */
package app.ui.click2;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final ItemClickCallback callback;
    public final int position;

    public PositionClickListener(
            ItemClickCallback callback,
            int position
    ) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        callback.onItemClick(position);
    }

    @FunctionalInterface
    public interface ItemClickCallback {

        void onItemClick(int position);
    }
}
