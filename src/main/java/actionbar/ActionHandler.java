/*
 * Abstract base that a host extends to expose action-bar and window operations: context, options
 * menu, title, theme, key handling, bar visibility and home button. Optional capabilities default
 * to off, returning false or null, so a subclass overrides just what it supports. The nested
 * LayoutParams adds a gravity value to margin layout parameters.
 */
package actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;

import actionmode.ActionMode;

import res.Styleable;

public abstract class ActionHandler {
	public ActionHandler() {
	}

	public abstract Context getContext();

	public abstract void setHasOptionsMenu(boolean hasMenu);

	public abstract void invalidateOptionsMenu();

	public abstract int getThemeResId();

	public abstract void setTitle(CharSequence title);

	public boolean isSupportActionBarEnabled() {
		return false;
	}

	public boolean isWindowFeatureEnabled() {
		return false;
	}

	/**
	 * Returns null by default, so callers must handle a missing action mode.
	 */
	public ActionMode startActionMode(ConfigProvider.Callback callback) {
		return null;
	}

	public boolean onKeyShortcut(KeyEvent event) {
		return false;
	}

	public abstract boolean performKeyAction(int keyCode, KeyEvent event);

	public abstract boolean hasActionBar();

	public abstract void setActionBarShowing(boolean showing);

	public boolean isNavigationEnabled() {
		return false;
	}

	public void onPostResume() {
	}

	public abstract void setHomeButtonEnabled(boolean enabled);

	public interface Listener {
		void onEvent();
	}

	public static class LayoutParams extends ViewGroup.MarginLayoutParams {
		public int gravity = 0;

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
			TypedArray a = c.obtainStyledAttributes(attrs, Styleable.ActionHandlerLayout);
			// Reads the first attribute of the styleable array, with 0 when the attribute is
			// unset.
			this.gravity = a.getInt(0, 0);
			a.recycle();
		}

		public LayoutParams() {
			// -2 is WRAP_CONTENT for both width and height.
			super(-2, -2);
			// start | center_vertical
			this.gravity = 8388627;
		}

		public LayoutParams(LayoutParams source) {
			super(source);
			this.gravity = source.gravity;
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			// Converting from generic parameters leaves gravity at 0.
			super(source);
		}
	}
}
