/*
 * Abstract binding for a selectable payment-method row that combines a radio button, icon, check
 * icon, title, subtitle and a Lottie animation view, with item and view-data variables set through
 * the abstract setters. bind wraps an inflated row view in a PaymentMethodItemBinding with the
 * default binding component, so callers get the concrete binding without naming it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.paymentdata.view.PaymentMethodItem;
import app.paymentdata.view.PaymentMethodViewData;

public abstract class AbstractRadioItemBinding extends ViewDataBinding {
    public static final int sIncludes;
    public final LottieAnimationView mAnimation;
    public final ImageView mCheckIcon;
    public final LinearLayout mContainer;
    public final ImageView mIcon;
    public PaymentMethodItem mItem;
    public final RadioButton mRadio;
    public final TextView mSubtitle;
    public final TextView mTitle;
    public PaymentMethodViewData mViewModel;

    static {
        sIncludes = 0;
    }

    /**
     * The root view comes first and the binding component last, unlike in the footer and item
     * bindings. The argument order, not the parameter names, decides which view lands in which
     * field.
     */
    public AbstractRadioItemBinding(View root, ImageView icon, ImageView checkIcon, LinearLayout container, RadioButton radioButton, TextView title, TextView subtitle, LottieAnimationView animation, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.mIcon = icon;
        this.mTitle = title;
        this.mCheckIcon = checkIcon;
        this.mSubtitle = subtitle;
        this.mContainer = container;
        this.mRadio = radioButton;
        this.mAnimation = animation;
    }

    public abstract void setItem(PaymentMethodItem item);

    public abstract void setViewModel(PaymentMethodViewData viewData);

    public static AbstractRadioItemBinding bind(View view) {
        return new PaymentMethodItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
