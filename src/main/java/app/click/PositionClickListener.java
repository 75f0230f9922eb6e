package app.click;

import android.view.View;

/**
 * Click listener that reports a fixed position to its callback.
 */
public final class PositionClickListener implements View.OnClickListener {

    public interface PositionCallback {
        /**
         * Callback fired when a view is clicked.
         *
         * @param position The position given to the listener.
         */
        void onPositionClick(int position);
    }

    public final PositionCallback listener;
    /**
     * Fixed at construction, so every click reports the same value.
     */
    public final int position;

    /**
     * Create a new instance which will notify the provided {@code listener} with the provided
     * {@code position} when a view click occurs.
     */
    public PositionClickListener(final PositionCallback listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // The listener must be non-null. A null listener makes each click throw
        // NullPointerException.
        listener.onPositionClick(position);
    }
}
