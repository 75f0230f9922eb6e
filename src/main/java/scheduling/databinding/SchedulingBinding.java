/*
 * Abstract data-binding class for the scheduling_fragment layout. It holds the scroll view, the
 * constraint root with a Flow helper, title and subtitle text, an options container, price and
 * duration text, apply and primary buttons and a divider. It also holds three included bindings:
 * an outbound and a return SchedulingOptionBinding plus the toolbar. The view model variable is
 * set through an abstract setter, and bind attaches to an inflated scheduling_fragment view.
 */
package scheduling.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingViewModel;

import views.ToolbarBinding;
import io.jallalio.neptune.R;

public abstract class SchedulingBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final PrimaryButton primaryButton;

    public final NestedScrollView scrollView;

    public final Flow flow;

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public final LinearLayout optionsLayout;

    public final Button applyButton;

    public final TextView priceText;

    public final TextView durationText;

    /**
     * Each day option is its own binding with selected, enabled and text variables, so the parent
     * sets them through that binding rather than on the option's views.
     */
    public final SchedulingOptionBinding outboundOption;

    public final SchedulingOptionBinding returnOption;

    public final ToolbarBinding toolbar;

    public final View divider;

    /**
     * Null until a setViewModel implementation stores a value.
     */
    public SchedulingViewModel mViewModel;

    public SchedulingBinding(
            final Object _bindingComponent,
            final View _root,
            final PrimaryButton primaryButton,
            final NestedScrollView scrollView,
            final Flow flow,
            final ConstraintLayout root,
            final TextView titleText,
            final TextView subtitleText,
            final LinearLayout optionsLayout,
            final Button applyButton,
            final TextView priceText,
            final TextView durationText,
            final SchedulingOptionBinding outboundOption,
            final SchedulingOptionBinding returnOption,
            final ToolbarBinding toolbar,
            final View divider) {
        // The 4 sizes the superclass's table of observable local fields, which a subclass handles
        // in onFieldChange.
        super(_bindingComponent, _root, 4);
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.flow = flow;
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.optionsLayout = optionsLayout;
        this.applyButton = applyButton;
        this.priceText = priceText;
        this.durationText = durationText;
        this.outboundOption = outboundOption;
        this.returnOption = returnOption;
        this.toolbar = toolbar;
        this.divider = divider;
    }

    public abstract void setViewModel(final SchedulingViewModel viewModel);

    /**
     * Binds an inflated scheduling_fragment layout through the data-binding mapper.
     */
    public static SchedulingBinding bind(final View view) {
        return (SchedulingBinding) ViewDataBinding.bind(null, view, R.layout.scheduling_fragment);
    }
}
