/*
 * Holds the handles for a payment method row (icon, title, subtitle, radio button, Lottie
 * animation and root layout) plus two bindable state objects, a BillingAddressViewData and a
 * BillingAddressItem. Subclasses supply setState and setItemState. bind wraps an inflated view by
 * constructing BillingAddressItemBinding with the default component, so that class must extend
 * this one to compile.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.paymentdata.view.BillingAddressItem;
import app.paymentdata.view.BillingAddressViewData;

public abstract class PaymentMethodBindingBase extends ViewDataBinding {

    public static final int STABILITY;

    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RadioButton radio;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @Bindable
    public BillingAddressViewData state;
    @Bindable
    public BillingAddressItem itemState;
    @NonNull
    public final LinearLayout root;

    static {
        STABILITY = 0;
    }

    public PaymentMethodBindingBase(View _root, ImageView icon, LinearLayout root, RadioButton radio,
                                    TextView title, TextView subtitle, LottieAnimationView animation,
                                    Object _bindingComponent) {
        // Zero observed fields. The component is taken last here but passed first to
        // ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.radio = radio;
        this.animation = animation;
    }

    public abstract void setState(@Nullable BillingAddressViewData state);

    public abstract void setItemState(@Nullable BillingAddressItem itemState);

    public static PaymentMethodBindingBase bind(View view) {
        return new BillingAddressItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
