/*
 * Abstract data-binding class for the timeline header of an uncommitted prebooked trip, holding
 * the included drag handle binding, one text view and the root linear container; bind() builds the
 * concrete TripTimelineUncommittedHeaderBindingImpl over an inflated view.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.draghandle.DragHandleLayoutBinding;

import io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForUncommittedPrebookedTripViewModel;

public abstract class TripTimelineUncommittedHeaderBinding extends ViewDataBinding {
    public static final int NONE;
    public TripTimelineHeaderForUncommittedPrebookedTripViewModel mViewModel;
    public final DragHandleLayoutBinding dragHandleLayout;
    public final TextView textView;
    public final LinearLayout linearContainer;

    static {
        NONE = 0;
    }

    public TripTimelineUncommittedHeaderBinding(Object bindingComponent, View view, DragHandleLayoutBinding dragHandleLayout, TextView textView, LinearLayout linearContainer) {
        // One observable local field; the concrete class uses field 0 for the drag handle binding.
        super(bindingComponent, view, 1);
        this.dragHandleLayout = dragHandleLayout;
        this.textView = textView;
        this.linearContainer = linearContainer;
    }

    public static TripTimelineUncommittedHeaderBinding bind(View view) {
        // Made here directly, as the fragment binds it.
        return new TripTimelineUncommittedHeaderBindingImpl(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * Returns the model stored by setViewModel; the concrete class assigns it before marking it
     * dirty, so the new value is visible as soon as that call returns.
     */
    public TripTimelineHeaderForUncommittedPrebookedTripViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(TripTimelineHeaderForUncommittedPrebookedTripViewModel viewModel);
}
