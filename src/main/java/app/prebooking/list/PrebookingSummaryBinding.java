/*
 * Abstract data-binding class for a prebooking summary card. It exposes the card, a confirm
 * button, a loading animation and eight text views: title, subtitle, price, duration, date,
 * origin, destination and passengers. Two variables feed the layout, a PrebookingItem and a
 * PrebookingViewData. Each is stored in a public field and set through an abstract setter that a
 * concrete subclass implements. The 0 passed to the superclass means no observable local fields
 * are tracked, and no bind helper is declared here.
 */
package app.prebooking.list;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import app.prebooking2.PrebookingItem;
import app.prebooking2.PrebookingViewData;

public abstract class PrebookingSummaryBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final Button confirmButton;

    public final LottieAnimationView loadingAnimation;

    public final TextView titleText;

    public final TextView subtitleText;

    public final MaterialCardView summaryCard;

    public final TextView priceText;

    public final TextView durationText;

    public final TextView dateText;

    public final TextView originText;

    public final TextView destinationText;

    public final TextView passengersText;

    /**
     * Both variable fields are null until their setters store a value.
     */
    public PrebookingItem mSummaryViewModel;

    public PrebookingViewData mPrebookingViewModel;

    public PrebookingSummaryBinding(
            final Object _bindingComponent,
            final View _root,
            final Button confirmButton,
            final LottieAnimationView loadingAnimation,
            final TextView titleText,
            final TextView subtitleText,
            final MaterialCardView summaryCard,
            final TextView priceText,
            final TextView durationText,
            final TextView dateText,
            final TextView originText,
            final TextView destinationText,
            final TextView passengersText) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.loadingAnimation = loadingAnimation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryCard = summaryCard;
        this.priceText = priceText;
        this.durationText = durationText;
        this.dateText = dateText;
        this.originText = originText;
        this.destinationText = destinationText;
        this.passengersText = passengersText;
    }

    public abstract void setSummaryViewModel(final PrebookingItem summaryViewModel);

    public abstract void setPrebookingViewModel(final PrebookingViewData prebookingViewModel);
}
