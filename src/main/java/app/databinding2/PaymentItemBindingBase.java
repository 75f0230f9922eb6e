/*
 * Holds the handles for one payment option row: icon, title, radio button, a Lottie animation and
 * the root layout, plus a bindable NoBillingAddressViewData state. setState is left to the
 * subclass, and PaymentItemBindingImpl uses it to drive the row's enabled, checked and visibility
 * values. bind wraps an inflated row with the default component.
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

import app.paymentdata.view.NoBillingAddressViewData;

public abstract class PaymentItemBindingBase extends ViewDataBinding {

    public static final int STABILITY;

    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RadioButton radio;
    @NonNull
    public final TextView title;
    /**
     * Written by setState in the implementation, which also marks the binding dirty and requests a
     * rebind.
     */
    @Bindable
    public NoBillingAddressViewData state;
    @NonNull
    public final LinearLayout root;

    static {
        STABILITY = 0;
    }

    public PaymentItemBindingBase(Object _bindingComponent, View _root,
                                  ImageView icon, TextView title, LinearLayout root, RadioButton radio,
                                  LottieAnimationView animation) {
        // Zero observed fields: the state object is read on each rebind, not watched for changes.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.title = title;
        this.root = root;
        this.radio = radio;
        this.animation = animation;
    }

    public abstract void setState(@Nullable NoBillingAddressViewData state);

    public static PaymentItemBindingBase bind(View view) {
        return new PaymentItemBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
