/*
 * Abstract data-binding holder for the trip-commitment footer layout, with final references to its
 * two LinearLayouts and three TextViews plus the view model field. The static bind attaches an
 * already inflated view. getViewModel only reads mViewModel, and assigning it is left to
 * subclasses through setViewModel.
 */
package trip.waiting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentFooterViewModel;

public abstract class TripCommitmentFooterBinding extends ViewDataBinding {
    public final LinearLayout buttonContainer;
    public final LinearLayout commitmentContainer;
    public WaitingForTripCommitmentFooterViewModel mViewModel;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView footerText;

    public TripCommitmentFooterBinding(Object bindingComponent, View view, LinearLayout linearLayout, TextView textView, TextView textView2, LinearLayout linearLayout2, TextView textView3) {
        // 1 is the local field count handed to ViewDataBinding.
        super(bindingComponent, view, 1);
        // Parameter order differs from the fields: the first LinearLayout is commitmentContainer,
        // the TextViews are title, subtitle and footer in that order, and the second LinearLayout
        // is buttonContainer.
        this.commitmentContainer = linearLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.buttonContainer = linearLayout2;
        this.footerText = textView3;
    }

    public static TripCommitmentFooterBinding bind(View view) {
        // The binding is looked up through the default component and the footer fragment layout
        // id, then cast to this type.
        return (TripCommitmentFooterBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, io.jallalio.neptune.R.layout.waiting_for_trip_commitment_footer_fragment);
    }

    public WaitingForTripCommitmentFooterViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(WaitingForTripCommitmentFooterViewModel view);
}
