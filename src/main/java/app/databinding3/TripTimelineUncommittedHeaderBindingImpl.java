/*
 * Concrete binding for the uncommitted-trip header. It maps an inflated view into five slots,
 * wires in the included drag handle binding and tracks pending work in mDirtyFlags: bit 1 for a
 * drag handle change, bit 2 for a new view model and bit 4 for a full invalidation.
 * executeBindings consumes the flags, attaches the click callback on a full invalidation and runs
 * the drag handle's bindings. The click handler forwards to the view model.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

import callback.OnClickListener;
import app.draghandle.DragHandleLayoutBinding;

import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForUncommittedPrebookedTripViewModel;

public final class TripTimelineUncommittedHeaderBindingImpl extends TripTimelineUncommittedHeaderBinding implements OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final OnClickListener mCallback1;

    static {
        String[] includedLayoutNames = {"drag_handle_layout"};
        // Slot 0, the root, includes drag_handle_layout, whose binding goes into slot 2; the id
        // map below adds the animation and description views as slots 3 and 4, so mapBindings
        // returns an array of five.
        sIncludes.setIncludes(0, includedLayoutNames, new int[]{2}, new int[]{R.layout.drag_handle_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    public TripTimelineUncommittedHeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private TripTimelineUncommittedHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the text view, found by its binding tag rather than an id, and slot 0 is the
        // root container.
        super(bindingComponent, view, (DragHandleLayoutBinding) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[0]);
        setContainedBinding(this.dragHandleLayout);
        this.textView.setTag(null);
        this.linearContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback1 = new OnClickListener(this, 1);
        // invalidateAll replaces the initial -1 with 4, so the first executeBindings attaches the
        // click callback.
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dragHandleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(TripTimelineHeaderForUncommittedPrebookedTripViewModel viewModel) {
        this.mViewModel = viewModel;
        // The flag is set under the instance lock because executeBindings reads and clears the
        // flags under the same lock.
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and reset together, so a bit set during this pass waits for the next
        // pass instead of being lost. Example: after only setViewModel the copy is 2, so the
        // listener step is skipped and only the drag handle bindings run.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 4 is set on a full invalidation; only then is the click listener attached.
        if ((dirtyFlags & 4L) != 0L) {
            this.textView.setOnClickListener(this.mCallback1);
        }
        executeBindingsOn(this.dragHandleLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included drag handle binding also counts as pending here.
        return this.dragHandleLayout.hasPendingBindings() ? true : false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.dragHandleLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the drag handle binding, with its field 0 sets bit 1; anything else
        // reports no change.
        if (localFieldId != 0) {
            return false;
        }
        DragHandleLayoutBinding binding = (DragHandleLayoutBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so setViewModel is the only way to supply the view model.
        return false;
    }

    // The more information text opens the help center.
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The source id is ignored, and a click before any view model is set does nothing.
        TripTimelineHeaderForUncommittedPrebookedTripViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onHelpCenterClicked();
        }
    }
}
