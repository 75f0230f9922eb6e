/*
 * Abstract data binding for the trip tipping layout. It holds final references to the content
 * layout, button, title text and root frame, and a view model slot changed through the abstract
 * setViewModel. bind wraps an existing view in a new TripTippingBindingImpl using the default
 * binding component.
 */
package driver.tipping.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.feature.driver.tipping.scene.triptipping.TripTippingViewModel;

public abstract class TripTippingBinding extends ViewDataBinding {
    public final LinearLayout content;
    public final Button button;
    public final TextView titleText;
    public final FrameLayout tripTippingRoot;
    public TripTippingViewModel viewModel;

    public static final int NO_ID = 0;

    public TripTippingBinding(Object _bindingComponent, View _root, LinearLayout linearLayout,
            Button button, TextView textView, FrameLayout frameLayout) {
        // The last argument is the number of observable fields this binding tracks, here 1.
        super(_bindingComponent, _root, 1);
        this.content = linearLayout;
        this.button = button;
        this.titleText = textView;
        this.tripTippingRoot = frameLayout;
    }

    public abstract void setViewModel(TripTippingViewModel viewModel);

    /**
     * Binds the inflated trip_tipping_fragment layout.
     */
    public static TripTippingBinding bind(View view) {
        return new TripTippingBindingImpl(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
