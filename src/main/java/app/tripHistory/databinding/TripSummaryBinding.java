/*
 * Defines the abstract data binding for one trip summary layout. It holds title, subtitle, price,
 * date, duration, status and action text views, a root and a footer constraint layout, and an
 * included LottieButtonBinding stored as toolbarBinding. It also holds the TripHistoryEntryModel
 * being shown, which subclasses receive through setViewState.
 */
package app.tripHistory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.billing.binding.LottieButtonBinding;

import app.tripHistory.model.TripHistoryEntryModel;

public abstract class TripSummaryBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView actionView;
    public final TextView dateView;
    public final TextView priceView;
    public final TextView statusView;
    public final ConstraintLayout footerLayout;
    public TripHistoryEntryModel viewState;
    public final ConstraintLayout rootLayout;
    public final LottieButtonBinding toolbarBinding;
    public final TextView subtitleView;
    public final TextView durationView;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public TripSummaryBinding(Object o, View view, ConstraintLayout rootLayout, TextView titleView, TextView subtitleView,
            LottieButtonBinding toolbarBinding, TextView priceView, TextView dateView, TextView durationView,
            ConstraintLayout footerLayout, TextView statusView, TextView actionView) {
        // Passes 1 as the number of locally observed fields the base class reserves listener slots
        // for.
        super(o, view, 1);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbarBinding = toolbarBinding;
        this.priceView = priceView;
        this.dateView = dateView;
        this.durationView = durationView;
        this.footerLayout = footerLayout;
        this.statusView = statusView;
        this.actionView = actionView;
    }

    public abstract void setViewState(TripHistoryEntryModel viewState);
}
