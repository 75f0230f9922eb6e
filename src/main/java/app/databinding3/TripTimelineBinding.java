/*
 * Abstract data-binding class for the trip timeline layout, holding final references to its views,
 * text views, a Lottie animation view, a spacer and the containers for the timeline, the ETA text
 * and the footer. The constructor takes each view in a fixed order and stores it once. Subclasses
 * supply setViewModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineViewModel;

public abstract class TripTimelineBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * Unlike the header bindings, this field has no m prefix and no getter here, so callers read
     * it directly.
     */
    public TripTimelineViewModel viewModel;
    public final View firstView;
    public final View secondView;
    public final TextView firstText;
    public final TextView secondText;
    public final View thirdView;
    public final TextView thirdText;
    public final TextView fourthText;
    public final View fourthView;
    public final TextView fifthText;
    public final TextView sixthText;
    public final View fifthView;
    public final TextView seventhText;
    public final TextView eighthText;
    public final TextView ninthText;
    public final TextView tenthText;
    public final LottieAnimationView animationView;
    public final FrameLayout timelineContainer;
    public final View sixthView;
    public final View seventhView;
    public final View eighthView;
    public final Space spacer;
    public final View ninthView;
    public final TextView eleventhText;
    public final ConstraintLayout etaTextContainer;
    public final LinearLayout footerContainer;

    static {
        // Because NONE is set in a static initializer and not at its declaration, it is not a
        // compile-time constant and is read at run time.
        NONE = 0;
    }

    /**
     * Arguments are positional, so two views of the same type swapped at the call site still
     * compile but land in the wrong fields; keep the order in step with the field list.
     */
    public TripTimelineBinding(Object bindingComponent, View view, View firstView, View secondView, TextView firstText,
            TextView secondText, View thirdView, TextView thirdText, TextView fourthText, View fourthView,
            TextView fifthText, TextView sixthText, View fifthView, TextView seventhText, TextView eighthText,
            TextView ninthText, TextView tenthText, LottieAnimationView animationView, FrameLayout timelineContainer,
            View sixthView, View seventhView, View eighthView, Space spacer, View ninthView, TextView eleventhText,
            ConstraintLayout etaTextContainer, LinearLayout footerContainer) {
        // The third argument tells ViewDataBinding how many observable local fields this binding
        // tracks, here one.
        super(bindingComponent, view, 1);
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdView = thirdView;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fourthView = fourthView;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.fifthView = fifthView;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.animationView = animationView;
        this.timelineContainer = timelineContainer;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.spacer = spacer;
        this.ninthView = ninthView;
        this.eleventhText = eleventhText;
        this.etaTextContainer = etaTextContainer;
        this.footerContainer = footerContainer;
    }

    public abstract void setViewModel(TripTimelineViewModel viewModel);
}
