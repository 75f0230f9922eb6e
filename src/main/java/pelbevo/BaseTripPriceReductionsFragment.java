package pelbevo;

import app.activity.BaseFragment;

import io.jallalio.neptune.R;

/**
 * Hilt base of TripPriceReductionsFragment: its layout, its component (which injects the
 * navigation actions) and the view model factory, through {@link BaseFragment}.
 */
public abstract class BaseTripPriceReductionsFragment extends BaseFragment {
    public BaseTripPriceReductionsFragment() {
        super(R.layout.trip_price_reductions_fragment);
    }
}
