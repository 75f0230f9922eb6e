/*
 * Binds the permission request layout to PermissionRequestViewModel. The constructor maps the
 * views, clears their layout tags, creates the callback objects and forces a first full rebind.
 * setViewModel and changes to the view state LiveData set bits in mDirtyFlags and request a
 * rebind; executeBindings then reads the view state, derives the button and switch values and
 * applies them. Switch toggles go back to the view model as state updates, and a continue click
 * becomes a permission request. The flag bits are shared by these paths and changed under the
 * instance lock.
 */
package app.permissions.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.BindingCallback;
import app.callbacks.BindingClickCallback;
import app.ui.text.ViewBindingAdapter;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.core.design.components.button.SwitchWithLabel;
import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestViewModel;
import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestViewModel.CompleteButtonState;
import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestViewModel.SwitchState;
import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestViewModel.ViewState;

public final class PermissionRequestBindingImpl extends PermissionRequestBinding implements BindingCallback.BindingCallbackListener, BindingClickCallback.ClickListener {

    /**
     * Views found by id rather than by binding tag go into slots 11 to 14 of the bindings array;
     * only slot 11 is kept, as scrollView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created once in the constructor and attached only on a full rebind; each BindingCallback's
     * id selects its branch in onCheckedChanged.
     */
    public final BindingCallback mCallback31;
    public final BindingCallback mCallback29;
    public final BindingCallback mCallback30;
    public final BindingClickCallback mCallback28;
    public final BindingCallback mCallback32;
    /**
     * Bitmask of pending work. It starts with every bit set, and the constructor's invalidateAll
     * replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.contentScroll, 11);
        sViewsWithIds.put(R.id.image_header, 12);
        sViewsWithIds.put(R.id.marketingPermissionDescription_noticeAsterisk, 13);
        sViewsWithIds.put(R.id.marketingPermissionDescription_noticeCancellation, 14);
    }

    public PermissionRequestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array, covering slots 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private PermissionRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view lands in which field: slot 0 becomes frameLayout and slot
        // 10 continueButton, while slots 12 to 14 are not kept.
        super(bindingComponent, root, (PrimaryButton) bindings[10], (NestedScrollView) bindings[11],
                (LinearLayout) bindings[3], (SwitchWithLabel) bindings[4], (LinearLayout) bindings[9],
                (LinearLayout) bindings[7], (SwitchWithLabel) bindings[8], (LinearLayout) bindings[5],
                (SwitchWithLabel) bindings[6], (FrameLayout) bindings[0], (LinearLayout) bindings[1],
                (SwitchWithLabel) bindings[2]);
        // Clears the tags by which mapBindings found these views, now that each view is held in a
        // field.
        this.continueButton.setTag(null);
        this.container.setTag(null);
        this.firstSwitch.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.secondSwitch.setTag(null);
        this.thirdLayout.setTag(null);
        this.thirdSwitch.setTag(null);
        this.frameLayout.setTag(null);
        this.fourthLayout.setTag(null);
        this.fourthSwitch.setTag(null);
        // Lets a later lookup from the root view, such as DataBindingUtil.getBinding, return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // These ids match onCheckedChanged: mCallback32 (1) goes on fourthSwitch, mCallback29 (2)
        // on firstSwitch, mCallback31 (3) on thirdSwitch and mCallback30 (4) on secondSwitch.
        this.mCallback30 = new BindingCallback(this, 4);
        this.mCallback28 = new BindingClickCallback(this);
        this.mCallback31 = new BindingCallback(this, 3);
        this.mCallback29 = new BindingCallback(this, 2);
        this.mCallback32 = new BindingCallback(this, 1);
        // Must come after the callbacks are created, since the first executeBindings attaches
        // them.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 4 alone is enough, because the 7 masks in
            // executeBindings also recompute every value when it is set.
            this.mDirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view state LiveData, is observed, so changes reported on other slots
        // are ignored.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeViewModelViewState((LiveData<?>) object, fieldId);
        }
    }

    private boolean onChangeViewModelViewState(LiveData<?> data, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Setting bit 1 and returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setViewModel(PermissionRequestViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks a new view model, so executeBindings moves its observer to the new
            // model's view state LiveData.
            this.mDirtyFlags |= 2;
        }

        // 16 is the same id that setVariable accepts for this variable.
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 16 is the viewModel variable, as notified in setViewModel.
        if (variableId == 16) {
            setViewModel((PermissionRequestViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The switch callbacks, told apart by their ids: 1 select-all, 2 location, 3 notification,
     * 4 marketing. Each updates the view model's state.
     */
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton button, boolean checked) {
        PermissionRequestViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            return;
        }
        // For example, toggling firstSwitch carries id 2 and sends UpdateLocationToggle with the
        // new checked value.
        switch (sourceId) {
            case 1:
                viewModel.updateState(new io.jallalio.neptune.feature.customer.permissions.scene.UpdateAllToggleStates(checked));
                break;
            case 2:
                viewModel.updateState(new io.jallalio.neptune.feature.customer.permissions.scene.UpdateLocationToggle(checked));
                break;
            case 3:
                viewModel.updateState(new io.jallalio.neptune.feature.customer.permissions.scene.UpdateNotificationToggle(checked));
                break;
            case 4:
                viewModel.updateState(new io.jallalio.neptune.feature.customer.permissions.scene.UpdateMarketingToggle(checked));
                break;
            default:
                break;
        }
    }

    /** The continue button asks for the accepted system permissions. */
    @Override
    public final void onClick(View view) {
        PermissionRequestViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.requestSystemPermissions();
        }
    }

    // Dirty flag 1: view state changed, 2: view model changed, 4: full rebind including listeners.
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PermissionRequestViewModel viewModel = this.mViewModel;
        // These defaults apply when there is no view model, no view state or a null sub-state: the
        // button is disabled and not loading, the switches are unchecked and the layouts are gone.
        boolean continueButtonEnabled = false;
        boolean continueButtonLoading = false;
        boolean containerVisible = false;
        boolean firstSwitchChecked = false;
        boolean marketingSwitchVisible = false;
        boolean secondSwitchChecked = false;
        boolean thirdLayoutVisible = false;
        boolean thirdSwitchChecked = false;
        boolean fourthLayoutVisible = false;
        boolean fourthSwitchChecked = false;

        // 7 covers bits 1, 2 and 4, so any pending change recomputes every value.
        if ((dirtyFlags & 7) != 0L) {
            LiveData<ViewState> viewStateLiveData = viewModel != null ? viewModel.getViewState() : null;
            // Moves slot 0's observer to the current model's LiveData and drops any earlier one; a
            // null LiveData leaves slot 0 unobserved.
            this.updateLiveDataRegistration(0, viewStateLiveData);

            // getValue is null before the LiveData holds a value, which leaves every value at its
            // default.
            ViewState viewState = viewStateLiveData != null ? viewStateLiveData.getValue() : null;
            CompleteButtonState completeButtonState = null;
            SwitchState marketingSwitch = null;
            SwitchState notification = null;
            SwitchState selectAllServices = null;
            SwitchState location = null;

            if (viewState != null) {
                completeButtonState = viewState.getCompleteButtonState();
                marketingSwitch = viewState.getMarketingSwitch();
                notification = viewState.getNotification();
                selectAllServices = viewState.getSelectAllServices();
                location = viewState.getLocation();
            }

            if (completeButtonState != null) {
                // Example: an InProgress state gives loading true and enabled false unless it is
                // also Idle; an Idle state gives enabled true and loading false.
                continueButtonLoading = completeButtonState instanceof CompleteButtonState.InProgress;
                continueButtonEnabled = completeButtonState instanceof CompleteButtonState.Idle;
            }

            if (marketingSwitch != null) {
                // A state that is Visible but not Accepted shows the switch unchecked; a state
                // that is not Visible hides its layouts.
                secondSwitchChecked = marketingSwitch instanceof SwitchState.Visible.Accepted;
                marketingSwitchVisible = marketingSwitch instanceof SwitchState.Visible;
            }

            if (notification != null) {
                thirdLayoutVisible = notification instanceof SwitchState.Visible;
                thirdSwitchChecked = notification instanceof SwitchState.Visible.Accepted;
            }

            if (selectAllServices != null) {
                fourthSwitchChecked = selectAllServices instanceof SwitchState.Visible.Accepted;
                fourthLayoutVisible = selectAllServices instanceof SwitchState.Visible;
            }

            if (location != null) {
                firstSwitchChecked = location instanceof SwitchState.Visible.Accepted;
                containerVisible = location instanceof SwitchState.Visible;
            }
        }
        if ((dirtyFlags & 7) != 0L) {
            this.continueButton.setEnabled(continueButtonEnabled);
            this.continueButton.setLoading(continueButtonLoading);
            // Location drives container and firstSwitch; marketing drives firstLayout,
            // secondLayout and secondSwitch; notification drives thirdLayout and thirdSwitch;
            // select-all drives fourthLayout and fourthSwitch.
            ViewBindingAdapter.setVisibleOrGone(this.container, containerVisible);
            this.firstSwitch.setChecked(firstSwitchChecked);
            ViewBindingAdapter.setVisibleOrGone(this.firstLayout, marketingSwitchVisible);
            ViewBindingAdapter.setVisibleOrGone(this.secondLayout, marketingSwitchVisible);
            this.secondSwitch.setChecked(secondSwitchChecked);
            ViewBindingAdapter.setVisibleOrGone(this.thirdLayout, thirdLayoutVisible);
            this.thirdSwitch.setChecked(thirdSwitchChecked);
            ViewBindingAdapter.setVisibleOrGone(this.fourthLayout, fourthLayoutVisible);
            this.fourthSwitch.setChecked(fourthSwitchChecked);
        }
        // Listeners are attached only on a full rebind, since the callback objects never change.
        if ((dirtyFlags & 4) != 0L) {
            this.continueButton.setOnClickListener(this.mCallback28);
            this.firstSwitch.setOnCheckedChangeListener(this.mCallback29);
            this.secondSwitch.setOnCheckedChangeListener(this.mCallback30);
            this.thirdSwitch.setOnCheckedChangeListener(this.mCallback31);
            this.fourthSwitch.setOnCheckedChangeListener(this.mCallback32);
        }
    }

}
