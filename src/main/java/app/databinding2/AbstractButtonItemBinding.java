/*
 * Abstract binding for a row that holds a button, icon, title and container, plus the item and
 * view-data variables that a subclass binds through setItem and setViewModel. bind wraps an
 * already inflated row view in a ButtonItemBindingImpl with the default binding component, which
 * maps the views and schedules the first rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.paymentdata.view.PendingPayPalPaymentMethodItem;
import app.paymentdata.view.PendingPayPalPaymentMethodViewData;

public abstract class AbstractButtonItemBinding extends ViewDataBinding {
    public static final int sIncludes;
    public final Button mButton;
    public final LinearLayout mContainer;
    public final ImageView mIcon;
    public PendingPayPalPaymentMethodItem mItem;
    public final TextView mTitle;
    public PendingPayPalPaymentMethodViewData mViewModel;

    static {
        sIncludes = 0;
    }

    /**
     * The binding component comes last here but is passed first to the superclass. The zero tells
     * ViewDataBinding that this binding observes no local fields.
     */
    public AbstractButtonItemBinding(View view, Button button, ImageView icon, LinearLayout container, TextView title, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.mIcon = icon;
        this.mTitle = title;
        this.mContainer = container;
        this.mButton = button;
    }

    public abstract void setItem(PendingPayPalPaymentMethodItem item);

    public abstract void setViewModel(PendingPayPalPaymentMethodViewData viewData);

    public static AbstractButtonItemBinding bind(View view) {
        return new ButtonItemBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
