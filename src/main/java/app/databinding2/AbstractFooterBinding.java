/*
 * Abstract binding for a footer layout that exposes a container, a separator view and header and
 * footer text views, with no bindable variables. bind wraps an inflated view in a
 * FooterBindingImpl.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFooterBinding extends ViewDataBinding {
    public static final int sIncludes;
    public final LinearLayout container;
    public final View separator;
    public final TextView header;
    public final TextView footer;

    static {
        sIncludes = 0;
    }

    /**
     * The third argument is stored as footer and the fourth as header, so callers must pass them
     * in that order whatever the parameter names say.
     */
    public AbstractFooterBinding(Object component, View view, TextView title, TextView textView, LinearLayout container, View divider) {
        super(component, view, 0);
        this.footer = title;
        this.header = textView;
        this.container = container;
        this.separator = divider;
    }

    public static AbstractFooterBinding bind(View view) {
        return new FooterBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
