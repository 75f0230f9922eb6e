/*
 * Abstract data-binding holder for the waiting-for-trip-commitment screen. It keeps final
 * references to that layout's views, including a nested DragHandleLayoutBinding for the drag
 * handle, a Lottie animation view, image and text switchers, two spacers and a timer text, along
 * with the view model field. The static bind attaches an already inflated view through the default
 * binding component and casts the result to this type. setViewModel is abstract, and getViewModel
 * only reads mViewModel.
 */
package trip.waiting.databinding;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.draghandle.DragHandleLayoutBinding;

import io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentViewModel;

public abstract class WaitingForTripCommitmentBinding extends ViewDataBinding {
    public final LinearLayout actionContainer;
    public final LinearLayout bottomContainer;
    public final LinearLayout container;
    public final DragHandleLayoutBinding dragHandle;
    public final LinearLayout footerContainer;
    public final ImageSwitcher iconSwitcher;
    public WaitingForTripCommitmentViewModel mViewModel;
    public final LottieAnimationView lottieView;
    public final Space spacerBottom;
    public final Space spacerTop;
    public final TextView subtitleView;
    public final TextSwitcher textSwitcher;
    public final TextView timerView;
    public final TextView titleView;

    public static WaitingForTripCommitmentBinding bind(View view) {
        // The waiting-for-trip-commitment fragment layout id selects the binding; the cast ties
        // that layout to this type.
        return (WaitingForTripCommitmentBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, io.jallalio.neptune.R.layout.waiting_for_trip_commitment_fragment);
    }

    public WaitingForTripCommitmentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(WaitingForTripCommitmentViewModel waitingForTripCommitmentViewModel);

    public WaitingForTripCommitmentBinding(Object bindingComponent, View view, DragHandleLayoutBinding dragHandleLayoutBinding, TextView textView, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, Space space, TextView textView2, LinearLayout linearLayout2, Space space2, ImageSwitcher imageSwitcher, LinearLayout linearLayout3, TextView textView3, TextSwitcher textSwitcher, LinearLayout linearLayout4) {
        // The component arrives as Object and is cast to DataBindingComponent here; 2 is the local
        // field count handed to ViewDataBinding.
        super((androidx.databinding.DataBindingComponent) bindingComponent, view, 2);
        // Arguments arrive in a different order from the fields: the TextViews are title, subtitle
        // and timer in turn; the LinearLayouts go to container, actionContainer, bottomContainer
        // and footerContainer in turn; and the first Space is spacerTop, the second spacerBottom.
        this.dragHandle = dragHandleLayoutBinding;
        this.container = linearLayout;
        this.lottieView = lottieAnimationView;
        this.spacerTop = space;
        this.spacerBottom = space2;
        this.iconSwitcher = imageSwitcher;
        this.textSwitcher = textSwitcher;
        this.actionContainer = linearLayout2;
        this.footerContainer = linearLayout4;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.timerView = textView3;
        this.bottomContainer = linearLayout3;
    }
}
