/*
 * Forwards a compound button's checked change to a callback, together with the position fixed at
 * construction, so the callback knows which item changed.
 */
package ui.listener;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	public CheckedChangeListener(ui.listener.CheckedChangeListener.CheckedChangeCallback callback,
			int position) {
		super();
		this.callback = callback;
		this.position = position;
	}

	public final ui.listener.CheckedChangeListener.CheckedChangeCallback callback;

 	public final int position;

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
  		this.callback.onItemChecked(this.position, isChecked);
	}

	/**
	 * Receives the item position and its new checked state.
	 */
	public interface CheckedChangeCallback {
		void onItemChecked(int position, boolean checked);
	}
}
