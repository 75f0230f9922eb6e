/*
 * Abstract data binding for one tipping option row. It holds the row's label, amount and radio
 * views and a mutable option slot, and leaves setOption to the concrete subclass. It tracks no
 * observable fields.
 */
package driver.tipping.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tipping.option.view.TippingOptionViewData;

public abstract class TippingOptionBinding extends ViewDataBinding {
    public final TextView label;
    public final TextView amount;
    public final RadioButton radio;
    public TippingOptionViewData option;

    public TippingOptionBinding(Object _bindingComponent, View _root, TextView textView2, TextView textView,
            RadioButton radioButton2) {
        super(_bindingComponent, _root, 0);
        this.label = textView2;
        this.amount = textView;
        this.radio = radioButton2;
    }

    public abstract void setOption(TippingOptionViewData option);

    /**
     * The layout holding the label over the amount (the secondary text), moved as one.
     */
    public android.view.View getSecondaryLayout() {
        // getParent returns a ViewParent, and this returns null when amount has no parent.
        return (android.view.View) amount.getParent();
    }
}
