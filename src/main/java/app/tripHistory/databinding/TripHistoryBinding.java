/*
 * Defines the abstract data binding for the trip history screen. It holds two empty-state views,
 * the history list, the content layout, an included toolbar binding and the view model. bind wraps
 * an already inflated view in TripHistoryBindingImpl, using the default binding component.
 */
package app.tripHistory.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import views.ToolbarBinding;

import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.trip.history.ui.TripHistoryViewModel;

public abstract class TripHistoryBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final NoContentDescription emptyTripsView;
    public final NoContentDescription emptyView;
    public final ConstraintLayout contentLayout;
    public final RecyclerView historyList;
    public final ToolbarBinding toolbarBinding;
    public TripHistoryViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public TripHistoryBinding(Object o, View view, NoContentDescription emptyView, RecyclerView historyList,
            NoContentDescription emptyTripsView, ToolbarBinding toolbarBinding, ConstraintLayout constraintLayout) {
        // The 2 tells the base class to reserve two observable local fields: the uiState LiveData
        // as id 0 and the toolbar include as id 1, matching onFieldChange in the implementation.
        super(o, view, 2);
        this.emptyView = emptyView;
        this.historyList = historyList;
        this.emptyTripsView = emptyTripsView;
        this.toolbarBinding = toolbarBinding;
        this.contentLayout = constraintLayout;
    }

    public abstract void setViewModel(TripHistoryViewModel viewModel);

    /**
     * Binds the inflated trip_history_fragment layout.
     */
    public static TripHistoryBinding bind(View view) {
        // The view must already be inflated from the matching layout, because the implementation
        // casts the mapped views by fixed index.
        return new TripHistoryBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
