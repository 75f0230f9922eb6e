/*
 * Shows either an empty-state view or the recycler list, depending on whether the view model's
 * current state holds any prebookings. Setting the view model, a LiveData update of its state and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then sets the
 * flags to zero under the lock, re-reads the state, re-registers the LiveData observer and updates
 * visibility. The included toolbar binding is kept in step: it shares the lifecycle owner, is
 * invalidated and executed with this binding, and counts toward pending bindings.
 */
package app.prebooking.list;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.trip.flow.prebooking.scene.list.PrebookingListViewModel;

import java.util.List;

import app.prebooking2.PrebookingViewData;
import app.ui.text.ViewBindingAdapter;
import views.ToolbarBinding;

public final class PrebookingListBindingImpl extends PrebookingListBinding {

    /**
     * Declares four binding slots and says that slot 0, the root, includes the toolbar layout,
     * whose binding is stored in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);

        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{3},
                new int[]{R.layout.toolbar});
    }

    /**
     * Bits: 0x1 state LiveData changed, 0x2 toolbar changed, 0x4 view model set, 0x8 full
     * invalidation. The all-ones start marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public PrebookingListBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // mapBindings walks the inflated tree into a four-slot array and fills slot 3 with the
        // toolbar binding described by sIncludes.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        4,
                        sIncludes,
                        null));
    }

    private PrebookingListBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(
                bindingComponent,
                root,
                (NoContentDescription) bindings[2],
                (RecyclerView) bindings[1],
                (ConstraintLayout) bindings[0],
                (ToolbarBinding) bindings[3]);
        // mapBindings has already read the layout's binding tags, so they are cleared here.
        this.emptyView.setTag(null);
        this.list.setTag(null);
        this.root.setTag(null);
        // the included toolbar binding points back to this binding
        setContainedBinding(this.toolbar);
        // Storing this binding under R.id.dataBinding on the root lets the data-binding library
        // find it again for the same view instead of creating a second one.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind with the full-invalidation bit set.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so LiveData in its layout is observed for the
        // same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // 16 is the view model variable id; any other id is not part of this layout and returns
        // false to report that nothing was set.
        if (variableId == 16) {
            setViewModel((PrebookingListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final PrebookingListViewModel viewModel) {
        this.mViewModel = viewModel;
        // Flags change under the binding's lock because executeBindings reads and clears them
        // under the same lock.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean viewModelStateItemsIsEmpty = false;
        LiveData<PrebookingListViewModel.ViewState> viewModelState = null;
        List<PrebookingViewData> viewModelStateItems = null;
        PrebookingListViewModel.ViewState viewModelStateD = null;
        PrebookingListViewModel viewModel = this.mViewModel;
        boolean viewModelStateItemsIsNotEmpty = false;

        // 0xd covers state change, view model set and full invalidation. A toolbar-only change
        // skips this block, since 0x2 & 0xd is 0, and only the toolbar is rebound.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getViewState();
            }
            // Called even when the state is null, so the observer on a previous view model's
            // LiveData is dropped; otherwise the old LiveData would keep marking this binding
            // dirty.
            updateLiveDataRegistration(0, viewModelState);


            if (viewModelState != null) {
                // read viewModel.state.d()
                viewModelStateD = viewModelState.getValue();
            }

            if (viewModelStateD != null) {
                // read viewModel.state.d().items
                viewModelStateItems = viewModelStateD.getPrebookings();
            }


            if (viewModelStateItems != null) {
                // read viewModel.state.d().items.isEmpty()
                viewModelStateItemsIsEmpty = viewModelStateItems.isEmpty();
            }
            // read !viewModel.state.d().items.isEmpty()
            viewModelStateItemsIsNotEmpty = !viewModelStateItemsIsEmpty;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setVisibleOrGone(this.emptyView, viewModelStateItemsIsEmpty);
            ViewBindingAdapter.setVisibleOrGone(this.list, viewModelStateItemsIsNotEmpty);
        }
        // Runs the toolbar's pending bindings after this layout's own.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included toolbar also counts as pending here.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone passes the 0xd check, so earlier bits are not
            // needed.
            mDirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view state LiveData registered in executeBindings; 1 is the
                // toolbar binding.
                return onChangeViewModelState((LiveData) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(
            final LiveData object,
            final int fieldId) {
        // A LiveData value change is reported with field id 0; marking 0x1 makes the next
        // executeBindings re-read the state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(
            final ToolbarBinding object,
            final int fieldId) {
        // Only a whole-binding change (field id 0) of the toolbar marks 0x2; other ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
