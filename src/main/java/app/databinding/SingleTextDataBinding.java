/*
 * Abstract data-binding base whose layout is a single TextView, stored in textView, with no
 * variables and no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextDataBinding extends ViewDataBinding {
    public static final int layoutId = 0;

    public final TextView textView;

    public SingleTextDataBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
