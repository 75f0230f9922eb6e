/*
 * Binds the loyalty registration screen to a LoyaltyRegistrationViewModel. Its State LiveData
 * chooses between the error view, the loaded scroll view and the shimmer, and sets whether the
 * join button is enabled and showing loading. A full rebind also fills the three included bullet
 * items with fixed strings and drawables and attaches the click listeners. Dirty bits set by
 * setViewModel, LiveData changes and invalidateAll are consumed in executeBindings, which then
 * runs the five included bindings. Error-view retries and join-button clicks come back through
 * onPositionClick.
 */
package loyalty.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.content.res.AppCompatResources;

import app.click.PositionClickListener;
import app.ui.text.ViewBindingAdapter;
import app.views.ImageLabelBinding;
import views.ToolbarBinding;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationViewModel;

public final class LoyaltyRegistrationBinding extends LoyaltyRegistrationBaseBinding implements PositionClickListener.PositionCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 shimmer, 2 toolbar, 4 state, 8 view model, 16 full rebind
    public long mDirtyFlags;
    public final PositionClickListener buttonClickCallback;
    public final ImageLabelBinding bulletPoint1;
    public final ImageLabelBinding bulletPoint2;
    public final ImageLabelBinding bulletPoint3;
    public final PositionClickListener registerClickCallback;

    static {
        // The root includes the toolbar and shimmer at slots 6 and 7. The LinearLayout at slot 3
        // includes three copies of the same bullet item layout at slots 8, 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"toolbar", "loyalty_full_screen_shimmer"}, new int[]{6, 7}, new int[]{R.layout.toolbar, R.layout.loyalty_full_screen_shimmer});
        sIncludes.setIncludes(3, new String[]{"illustration_segment_item", "illustration_segment_item", "illustration_segment_item"}, new int[]{8, 9, 10}, new int[]{R.layout.illustration_segment_item, R.layout.illustration_segment_item, R.layout.illustration_segment_item});
        sViewsWithIds = new SparseIntArray();
        // Only legalText is found by view id, at slot 11 of the 12-slot array.
        sViewsWithIds.put(R.id.legalText, 11);
    }

    public LoyaltyRegistrationBinding(DataBindingComponent view, View view2) {
        this(view, view2, ViewDataBinding.mapBindings(view, view2, 12, sIncludes, sViewsWithIds));
    }

    private LoyaltyRegistrationBinding(DataBindingComponent view, View view2, Object[] objArr) {
        super(view, view2, (NoContentDescription) objArr[1], (PrimaryButton) objArr[5], (LinearLayout) objArr[4], (TextView) objArr[11], (NestedScrollView) objArr[2], (ShimmerLayoutBinding) objArr[7], (ToolbarBinding) objArr[6]);
        mDirtyFlags = -1;
        this.contentView.setTag(null);
        this.primaryButton.setTag(null);
        this.bulletContainer.setTag(null);
        this.loaded.setTag(null);
        setContainedBinding(this.shimmer);
        ((LinearLayout) objArr[0]).setTag(null);
        ((LinearLayout) objArr[3]).setTag(null);
        // The bullet item bindings are held here rather than in the base class, and are registered
        // as children like the toolbar and shimmer.
        this.bulletPoint1 = (ImageLabelBinding) objArr[8];
        setContainedBinding(this.bulletPoint1);
        this.bulletPoint2 = (ImageLabelBinding) objArr[9];
        setContainedBinding(this.bulletPoint2);
        this.bulletPoint3 = (ImageLabelBinding) objArr[10];
        setContainedBinding(this.bulletPoint3);
        setContainedBinding(this.toolbar);
        view2.setTag(R.id.dataBinding, this);
        // Source id 2 is the join button and id 1 is the error view's button.
        registerClickCallback = new PositionClickListener(this, 2);
        buttonClickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.shimmer.setLifecycleOwner(lifecycleOwner);
        // The owner reaches all five included bindings.
        this.bulletPoint1.setLifecycleOwner(lifecycleOwner);
        this.bulletPoint2.setLifecycleOwner(lifecycleOwner);
        this.bulletPoint3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(LoyaltyRegistrationViewModel loyaltyRegistrationViewModel) {
        this.mViewModel = loyaltyRegistrationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Property id 16 is announced, but setVariable in this class accepts no id.
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the view model can only be bound through setViewModel.
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId) {
        boolean hasViewModel = false;
        // A null view model makes both clicks do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                LoyaltyRegistrationViewModel loyaltyRegistrationViewModel = this.mViewModel;
                if (loyaltyRegistrationViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    // Any join-button click calls joinLoyalty when a view model is set.
                    // executeBindings disables the button while joinButtonInProgress is true.
                    loyaltyRegistrationViewModel.joinLoyalty();
                }
            }
        } else {
            LoyaltyRegistrationViewModel loyaltyRegistrationViewModel2 = this.mViewModel;
            if (loyaltyRegistrationViewModel2 != null) {
                hasViewModel = true;
            }
            // Consent versions are reloaded only while the state is LoadError.
            if (hasViewModel && (loyaltyRegistrationViewModel2.getState().getValue() instanceof LoyaltyRegistrationViewModel.State.LoadError)) {
                loyaltyRegistrationViewModel2.loadConsentVersions();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoyaltyRegistrationViewModel loyaltyRegistrationViewModel = this.mViewModel;
        // 28 = 4 | 8 | 16: a state change, a new view model or a full rebind recomputes the views,
        // while bits 1 and 2 from the included bindings do not.
        long stateFlags = 28 & dirtyFlags;
        boolean isLoaded = false;
        boolean isButtonEnabled = false;
        boolean isLoading = false;
        boolean showsLegalText = false;
        boolean isLoadError = false;
        boolean isButtonLoading = false;
        if (stateFlags != 0) {
            MutableLiveData<LoyaltyRegistrationViewModel.State> stateLiveData = loyaltyRegistrationViewModel != null ? loyaltyRegistrationViewModel.getState() : null;
            // Observes the State LiveData as local field 2, so new values set bit 4 in
            // onFieldChange. A null view model passes null and drops the earlier observer.
            updateLiveDataRegistration(2, stateLiveData);
            LoyaltyRegistrationViewModel.State state = stateLiveData != null ? stateLiveData.getValue() : null;
            if (state != null) {
                isLoaded = state instanceof LoyaltyRegistrationViewModel.State.Loaded;
                // The three Loaded-only flags stay false for other states. For Loaded with
                // joinButtonInProgress true, the button is disabled and loading; with false, it is
                // enabled and not loading.
                showsLegalText = isLoaded && ((LoyaltyRegistrationViewModel.State.Loaded) state).getShowLegalText();
                isButtonEnabled = isLoaded && !((LoyaltyRegistrationViewModel.State.Loaded) state).getJoinButtonInProgress();
                isButtonLoading = isLoaded && ((LoyaltyRegistrationViewModel.State.Loaded) state).getJoinButtonInProgress();
                isLoading = state instanceof LoyaltyRegistrationViewModel.State.Loading;
                isLoadError = state instanceof LoyaltyRegistrationViewModel.State.LoadError;
            }
        }
        // Listeners, bullet texts and bullet images never depend on the view model, so they are
        // set only on a full rebind, read from the root's resources and context.
        if ((dirtyFlags & 16) != 0) {
            this.contentView.setOnButtonClickListener(this.buttonClickCallback);
            this.primaryButton.setOnClickListener(this.registerClickCallback);
            this.bulletPoint1.setSubLabel(getRoot().getResources().getString(R.string.loyalty_registration_legacy_bulletPoint01_description));
            this.bulletPoint1.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.loyalty_registration_bullet_point_1));
            this.bulletPoint1.setLabel(getRoot().getResources().getString(R.string.loyalty_registration_legacy_bulletPoint01_title));
            this.bulletPoint2.setSubLabel(getRoot().getResources().getString(R.string.loyalty_registration_legacy_bulletPoint02_description));
            this.bulletPoint2.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.loyalty_registration_bullet_point_2));
            this.bulletPoint2.setLabel(getRoot().getResources().getString(R.string.loyalty_registration_legacy_bulletPoint02_title));
            this.bulletPoint3.setSubLabel(getRoot().getResources().getString(R.string.loyalty_registration_legacy_bulletPoint03_description));
            this.bulletPoint3.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.loyalty_registration_bullet_point_3));
            this.bulletPoint3.setLabel(getRoot().getResources().getString(R.string.loyalty_registration_legacy_bulletPoint03_title));
        }
        if (stateFlags != 0) {
            // A null or unset state hides the error view, scroll view and shimmer, and leaves the
            // button disabled and not loading.
            ViewBindingAdapter.setVisibleOrGone(this.contentView, isLoadError);
            this.primaryButton.setEnabled(isButtonEnabled);
            this.primaryButton.setLoading(isButtonLoading);
            // The bullet container is shown only when the state is Loaded and showLegalText is
            // true.
            ViewBindingAdapter.setVisibleOrGone(this.bulletContainer, showsLegalText);
            ViewBindingAdapter.setVisibleOrGone(this.loaded, isLoaded);
            ViewBindingAdapter.setVisibleOrGone(this.shimmer.getRoot(), isLoading);
        }
        // Included bindings run after this layout, so the bullet values set above are applied in
        // the same pass.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.shimmer);
        executeBindingsOn(this.bulletPoint1);
        executeBindingsOn(this.bulletPoint2);
        executeBindingsOn(this.bulletPoint3);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in this binding or in any of the five included bindings counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.shimmer.hasPendingBindings()) {
            return true;
        }
        if (this.bulletPoint1.hasPendingBindings()) {
            return true;
        }
        if (this.bulletPoint2.hasPendingBindings()) {
            return true;
        }
        if (this.bulletPoint3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 16 and invalidates all five included bindings, so the next
            // pass refreshes them too.
            this.mDirtyFlags = 16;
        }
        this.toolbar.invalidateAll();
        this.shimmer.invalidateAll();
        this.bulletPoint1.invalidateAll();
        this.bulletPoint2.invalidateAll();
        this.bulletPoint3.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the shimmer binding (bit 1), 1 is the toolbar binding (bit 2) and 2 is
        // the State LiveData (bit 4). Only fieldId 0 sets a bit and returns true. Bits 1 and 2
        // make a pass pending but leave the views this class sets untouched.
        boolean changed = true;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData liveData = (LiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return changed;
            }
            ToolbarBinding toolbarBinding = (ToolbarBinding) obj;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags = 2 | this.mDirtyFlags;
            }
            return changed;
        }
        ShimmerLayoutBinding shimmerLayoutBinding = (ShimmerLayoutBinding) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 1 | this.mDirtyFlags;
        }
        return changed;
    }
}
