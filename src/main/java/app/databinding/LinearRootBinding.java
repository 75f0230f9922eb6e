/*
 * View binding whose getRoot returns the LinearLayout passed to its constructor, so callers reach
 * the layout's children through that root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    public final LinearLayout root;

    public LinearRootBinding(LinearLayout root, TextView textView) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
