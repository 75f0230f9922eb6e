/*
 * Abstract data-binding class for the prebookings_button_fragment layout, holding the floating
 * action button layout, its frame container and the button's view model variable. The 0 passed to
 * the superclass means no observable fields are tracked; the subclass reacts to clicks rather than
 * to view model state.
 */
package app.prebooking.list;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.button.FloatingActionButtonLinearLayout;
import io.jallalio.neptune.feature.trip.flow.prebooking.scene.button.PrebookingsButtonViewModel;

public abstract class PrebookingsButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final FloatingActionButtonLinearLayout button;

    public final FrameLayout container;

    public PrebookingsButtonViewModel mViewModel;

    public PrebookingsButtonBinding(
            final Object _bindingComponent,
            final View _root,
            final FloatingActionButtonLinearLayout button,
            final FrameLayout container) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.container = container;
    }

    public abstract void setViewModel(final PrebookingsButtonViewModel viewModel);

    /**
     * Binds an inflated prebookings_button_fragment layout through the data-binding mapper.
     */
    public static PrebookingsButtonBinding bind(final View view) {
        // The cast succeeds only when the mapper produces a binding of this type for the view.
        return (PrebookingsButtonBinding) ViewDataBinding.bind(null, view, R.layout.prebookings_button_fragment);
    }
}
