/*
 * Abstract data-binding class for the active-trip timeline header: it holds two text views, the
 * included drag handle binding and a frame container, and keeps the header view model that a
 * subclass sets through setViewModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.draghandle.DragHandleLayoutBinding;

import io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForActiveTripViewModel;

public abstract class TripTimelineActiveHeaderBinding extends ViewDataBinding {
    public static final int NONE;
    public TripTimelineHeaderForActiveTripViewModel mViewModel;
    public final TextView firstText;
    public final DragHandleLayoutBinding dragHandleLayout;
    public final TextView secondText;
    public final FrameLayout container;

    static {
        NONE = 0;
    }

    public TripTimelineActiveHeaderBinding(Object bindingComponent, View view, TextView firstText, DragHandleLayoutBinding dragHandleLayout, TextView secondText, FrameLayout container) {
        // The base binding tracks two observable local fields here, against one in the uncommitted
        // header.
        super(bindingComponent, view, 2);
        this.firstText = firstText;
        this.dragHandleLayout = dragHandleLayout;
        this.secondText = secondText;
        this.container = container;
    }

    public static TripTimelineActiveHeaderBinding bind(View view) {
        // Made here directly, as the fragment binds it.
        return new TripTimelineHeaderBinding(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * Returns whatever mViewModel holds; null until it is assigned.
     */
    public TripTimelineHeaderForActiveTripViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(TripTimelineHeaderForActiveTripViewModel viewModel);
}
