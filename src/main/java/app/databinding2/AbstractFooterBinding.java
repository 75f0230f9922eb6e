package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the footer's title, subtitle, container and divider views; it declares no bindable
 * variables.
 */
public abstract class AbstractFooterBinding extends ViewDataBinding {
    public static final int sIncludes;
    public final LinearLayout mContainer;
    public final View mDivider;
    public final TextView mSubtitle;
    public final TextView mTitle;

    static {
        sIncludes = 0;
    }

    public AbstractFooterBinding(Object component, View view, TextView title, TextView textView, LinearLayout container, View divider) {
        super(component, view, 0);
        this.mTitle = title;
        this.mSubtitle = textView;
        this.mContainer = container;
        this.mDivider = divider;
    }
}
