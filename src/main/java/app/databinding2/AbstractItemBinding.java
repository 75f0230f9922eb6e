/*
 * Abstract binding for a payment-method-type row with an icon, title, subtitle and container; a
 * subclass applies a PaymentMethodTypeViewData through setItem. bind wraps an inflated row view in
 * a PspStatusItemBinding with the default binding component.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.paymentmethod.ui.PaymentMethodTypeViewData;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public static final int sIncludes;
    public final ImageView mIcon;
    public PaymentMethodTypeViewData mItem;
    public final LinearLayout mContainer;
    public final TextView mSubtitle;
    public final TextView mTitle;

    static {
        sIncludes = 0;
    }

    /**
     * Zero local fields are passed to ViewDataBinding, so no observable fields are tracked at this
     * level.
     */
    public AbstractItemBinding(Object bindingComponent, View view, ImageView icon, TextView title, TextView subtitle, LinearLayout container) {
        super(bindingComponent, view, 0);
        this.mIcon = icon;
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mContainer = container;
    }

    public abstract void setItem(PaymentMethodTypeViewData item);

    public static AbstractItemBinding bind(View view) {
        return new PspStatusItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
