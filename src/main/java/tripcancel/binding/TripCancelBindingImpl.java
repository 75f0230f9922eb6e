/*
 * Keeps the trip cancel screen in step with its TripCancelViewModel: the cancel button's enabled
 * state and the animation's visibility follow the button-state LiveData, and the button gets one
 * fixed click listener. setViewModel, LiveData callbacks and invalidateAll each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and updates
 * only what they mark.
 */
package tripcancel.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelViewModel;

public final class TripCancelBindingImpl extends TripCancelBinding implements tripcancel.callback.CancelClickListener.CancelDialogHost {

    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the separator is found by id; slots 0 to 2 come from binding tags, which the
        // constructor clears with setTag(null).
        sViewsWithIds.put(io.jallalio.neptune.R.id.separator, 3);
    }
    /**
     * Made once in the constructor with this binding as its host, and attached only on a pass with
     * flag 0x4.
     */
    public final tripcancel.callback.CancelClickListener mviewModelOnCancelClickedAndroidViewViewOnClickListener;

    public TripCancelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TripCancelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.cancelButton.setTag(null);
        this.animationView.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mviewModelOnCancelClickedAndroidViewViewOnClickListener = new tripcancel.callback.CancelClickListener(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone redoes everything: it lies within the 0x7 mask of the state block and
                // matches the listener check.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 16 is the only id routed here, to setViewModel; any other id returns false.
        if (variableId != 16) {
            return false;
        }
        this.setViewModel((TripCancelViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(TripCancelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the button-state LiveData registered in executeBindings; no other slot is
        // used.
        if (localFieldId != 0) {
            return false;
        }
        LiveData viewModelButtonState = (LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes arriving while views update set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<TripCancelViewModel.CancelButtonState> viewModelButtonState = null;
        TripCancelViewModel.CancelButtonState viewModelButtonStateValue = null;
        boolean viewModelButtonStateIsCancelButtonEnabled = false;
        boolean viewModelButtonStateIsCancelButtonLoading = false;
        TripCancelViewModel viewModel = mViewModel;

        // Example: after setViewModel alone, dirtyFlags is 0x2; 0x2 & 0x7 is nonzero so the state
        // is reread, but 0x2 & 0x4 is 0 so the listener is not set again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.buttonState
                    viewModelButtonState = viewModel.getButtonState();
                }
                // Observes whatever LiveData the current view model holds, or nothing when there
                // is no view model, so its changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelButtonState);


                if (viewModelButtonState != null) {
                    // read the current value of viewModel.buttonState
                    viewModelButtonStateValue = viewModelButtonState.getValue();
                }


                // Without a view model, LiveData or value, both booleans stay false: the button is
                // disabled and false is passed to setVisibleOrGone.
                if (viewModelButtonStateValue != null) {
                    // read whether the cancel button is enabled
                    viewModelButtonStateIsCancelButtonEnabled = viewModelButtonStateValue.isCancelButtonEnabled();
                    // read whether the cancel button is loading
                    viewModelButtonStateIsCancelButtonLoading = viewModelButtonStateValue.isCancelButtonLoading();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(mviewModelOnCancelClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.cancelButton.setEnabled(viewModelButtonStateIsCancelButtonEnabled);
            app.ui.text.ViewBindingAdapter.setVisibleOrGone(this.animationView, viewModelButtonStateIsCancelButtonLoading);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
