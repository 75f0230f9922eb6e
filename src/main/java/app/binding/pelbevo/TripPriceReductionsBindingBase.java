/*
 * Declares the view fields for the trip_price_reductions_fragment binding, including the
 * reductions list and an empty-state container, plus the view model a subclass receives through
 * setViewModel.
 */
package app.binding.pelbevo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsViewModel;

public abstract class TripPriceReductionsBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final TextView title;
    public final LinearLayout reductionsList;
    public final LinearLayout emptyState;
    public final LinearLayout container;

    public TripPriceReductionsViewModel viewModel;

    public TripPriceReductionsBindingBase(Object component, View root, TextView title, LinearLayout reductionsList, LinearLayout emptyState, LinearLayout container) {
        // One observation slot is reserved for a view model field the subclass watches.
        super(component, root, 1);
        this.title = title;
        this.reductionsList = reductionsList;
        this.emptyState = emptyState;
        this.container = container;
    }

    /**
     * Binds an already inflated trip_price_reductions_fragment view with no binding component; the
     * cast throws ClassCastException if a binding of another type comes back.
     */
    public static TripPriceReductionsBindingBase bind(View view) {
        return (TripPriceReductionsBindingBase) ViewDataBinding.bind(null, view, R.layout.trip_price_reductions_fragment);
    }

    public abstract void setViewModel(TripPriceReductionsViewModel viewModel);
}
