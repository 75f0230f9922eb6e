/*
 * Declares the typed binding for the billing address screen. It holds final references to five
 * layout views and a mutable view model slot, and leaves bindViewModel and the update logic to a
 * subclass. bind looks the binding up from a view that is already inflated.
 */
package app.trip.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

import com.airbnb.lottie.LottieAnimationView;

import io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress.TripBillingAddressViewModel;

public abstract class TripBillingAddressBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final LottieAnimationView animationView;
    public final TextView billingAddressTitle;
    public final LinearLayout billingAddressWrapper;
    public final Button editButton;
    public final ImageView infoIcon;
    public TripBillingAddressViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    public TripBillingAddressBinding(View view, Button button, ImageView imageView, LinearLayout linearLayout, TextView textView, LottieAnimationView animationView, Object bindingComponent) {
        // The last argument sets how many observed fields ViewDataBinding tracks; the subclass
        // uses one slot, index 0, for the billing address state.
        super(bindingComponent, view, 1);
        this.billingAddressTitle = textView;
        this.editButton = button;
        this.infoIcon = imageView;
        this.animationView = animationView;
        this.billingAddressWrapper = linearLayout;
    }

    /**
     * Uses no binding component and the trip_billing_address_fragment layout id, then casts the
     * result to this type.
     */
    public static TripBillingAddressBinding bind(View view) {
        return (TripBillingAddressBinding) ViewDataBinding.bind(null, view, R.layout.trip_billing_address_fragment);
    }

    public abstract void bindViewModel(TripBillingAddressViewModel tripBillingAddressViewModel);
}
