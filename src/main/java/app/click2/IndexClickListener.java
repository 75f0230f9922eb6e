/*
 * Forwards every click to the stored callback with the stored index, so one callback can serve
 * many views.
 */
package app.click2;

import android.view.View;

/**
 * Pairs a View.OnClickListener with a captured integer index.
 */
public final class IndexClickListener implements View.OnClickListener {
	public interface IndexCallback {
		void select(int index);
	}

	public final IndexCallback callback;
	public final int index;

	public IndexClickListener(IndexCallback callback, int index) {
		this.callback = callback;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		// The clicked view is ignored.
		callback.select(index);
	}
}
