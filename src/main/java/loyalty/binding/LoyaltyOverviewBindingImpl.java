/*
 * Binds the loyalty overview screen to a LoyaltyOverviewViewModel. The view model's UiState
 * LiveData decides which of the confetti header, error view, loaded content and shimmer are
 * visible, and supplies the participants and completed-missions counts. setViewModel, LiveData
 * changes and invalidateAll each set a dirty bit and request a rebind. executeBindings consumes
 * those bits, rebinds this layout and then runs the included toolbar and shimmer bindings. Clicks
 * from the error view's button and from the header layout come back through onPositionClick with
 * source ids 1 and 2, which call into the view model.
 */
package loyalty.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.action2.Action;
import app.click.PositionClickListener;
import app.ui.text.ViewBindingAdapter;
import app.util.event.Event;
import views.ToolbarBinding;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.loyalty.scene.overview.LoyaltyOverviewViewModel;

public final class LoyaltyOverviewBindingImpl extends LoyaltyOverviewBinding implements PositionClickListener.PositionCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 shimmer, 2 toolbar, 4 UI state, 8 view model, 16 full rebind
    public long mDirtyFlags;
    public final PositionClickListener buttonClickCallback;
    public final PositionClickListener clickCallback;

    static {
        // The root at slot 0 includes the toolbar and full-screen shimmer layouts, whose bindings
        // land in slots 7 and 8 of the 25-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"toolbar", "loyalty_full_screen_shimmer"}, new int[]{7, 8}, new int[]{R.layout.toolbar, R.layout.loyalty_full_screen_shimmer});
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 24 are found by view id.
        sViewsWithIds.put(R.id.loadedContentContainer, 9);
        sViewsWithIds.put(R.id.overviewTitle, 10);
        sViewsWithIds.put(R.id.overviewDescription, 11);
        sViewsWithIds.put(R.id.socialProof, 12);
        sViewsWithIds.put(R.id.socialProofTotalParticipantsDescription, 13);
        sViewsWithIds.put(R.id.socialProofSeparator, 14);
        sViewsWithIds.put(R.id.socialProofMissionsCompletedDescription, 15);
        sViewsWithIds.put(R.id.overviewSeparatorTop, 16);
        sViewsWithIds.put(R.id.overviewPromotionMissionContainer, 17);
        sViewsWithIds.put(R.id.overviewMissionsTitle, 18);
        sViewsWithIds.put(R.id.overviewMissionsCounter, 19);
        sViewsWithIds.put(R.id.badges, 20);
        sViewsWithIds.put(R.id.overviewSeparatorBottom, 21);
        sViewsWithIds.put(R.id.helpCenterImage, 22);
        sViewsWithIds.put(R.id.helpCenterDescription, 23);
        sViewsWithIds.put(R.id.helpCenterButton, 24);
    }

    public LoyaltyOverviewBindingImpl(DataBindingComponent view, View view2) {
        this(view, view2, ViewDataBinding.mapBindings(view, view2, 25, sIncludes, sViewsWithIds));
    }

    private LoyaltyOverviewBindingImpl(DataBindingComponent view, View view2, Object[] objArr) {
        super(view, view2, (RecyclerView) objArr[20], (ImageView) objArr[3], (NoContentDescription) objArr[1], (ConstraintLayout) objArr[6], (NestedScrollView) objArr[2], (ConstraintLayout) objArr[9], (ShimmerLayoutBinding) objArr[8], (ConstraintLayout) objArr[0], (TextView) objArr[19], (TextView) objArr[18], (FrameLayout) objArr[17], (TextView) objArr[5], (TextView) objArr[4], (ToolbarBinding) objArr[7]);
        // Overwritten to 16 by invalidateAll at the end of this constructor.
        mDirtyFlags = -1;
        this.headerImage.setTag(null);
        this.noContentView.setTag(null);
        this.headerLayout.setTag(null);
        this.scrollView.setTag(null);
        // Registers the included shimmer binding as a child of this one; the toolbar is registered
        // the same way below.
        setContainedBinding(this.shimmerBinding);
        this.footerLayout.setTag(null);
        this.pointsText.setTag(null);
        this.actionText.setTag(null);
        setContainedBinding(this.toolbarBinding);
        view2.setTag(R.id.dataBinding, this);
        // Source id 2 is the header layout click and id 1 the error view's button click. Both
        // listeners are attached in executeBindings on a full rebind.
        clickCallback = new PositionClickListener(this, 2);
        buttonClickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to both included bindings so their LiveData observation follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(LoyaltyOverviewViewModel loyaltyOverviewViewModel) {
        this.mViewModel = loyaltyOverviewViewModel;
        synchronized (this) {
            // Bit 8 is part of mask 28, so the next pass re-reads the new view model's UiState.
            this.mDirtyFlags |= 8;
        }
        // Property id 16 is the same id setVariable accepts.
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId) {
        boolean hasViewModel = false;
        // With a null view model neither click does anything.
        if (sourceId != 1) {
            if (sourceId == 2) {
                LoyaltyOverviewViewModel loyaltyOverviewViewModel = this.mViewModel;
                if (loyaltyOverviewViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    // Tracks the help-center analytics action first, then posts the navigation
                    // event for observers of getNavigationEvents.
                    loyaltyOverviewViewModel.getAnalyticsHelper().trackEvent(Action.ActionLoyaltyOverviewHelpCenter.INSTANCE);
                    loyaltyOverviewViewModel.getNavigationEvents().setValue(new Event<>(LoyaltyOverviewViewModel.Event.NavigateToHelpCenter.INSTANCE, false));
                }
            }
        } else {
            LoyaltyOverviewViewModel loyaltyOverviewViewModel2 = this.mViewModel;
            if (loyaltyOverviewViewModel2 != null) {
                hasViewModel = true;
            }
            // The retry button reloads only when the current state is LoadError; a click in any
            // other state is ignored.
            if (hasViewModel && (loyaltyOverviewViewModel2.getUiState().getValue() instanceof LoyaltyOverviewViewModel.UiState.LoadError)) {
                loyaltyOverviewViewModel2.loadMissions();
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
        LoyaltyOverviewViewModel loyaltyOverviewViewModel = this.mViewModel;
        // 28 = 4 | 8 | 16: a UI state change, a new view model or a full rebind all recompute
        // visibility. For example, after only setViewModel, dirtyFlags is 8 and 28 & 8 = 8.
        long stateFlags = 28 & dirtyFlags;
        boolean isLoading = false;
        boolean showsConfetti = false;
        boolean isLoadError = false;
        boolean isLoaded = false;
        String participantsText = null;
        String completedMissionsText = null;
        if (stateFlags != 0) {
            MutableLiveData<LoyaltyOverviewViewModel.UiState> uiState = loyaltyOverviewViewModel != null ? loyaltyOverviewViewModel.getUiState() : null;
            // Registers the UiState LiveData as observed local field 2, so each new value reaches
            // onFieldChange and sets bit 4. Passing null when there is no view model drops any
            // earlier registration.
            updateLiveDataRegistration(2, uiState);
            LoyaltyOverviewViewModel.UiState state = uiState != null ? uiState.getValue() : null;
            // A null view model or an unset value leaves every flag false and both texts null,
            // which hides all four views.
            if (state != null) {
                isLoaded = state instanceof LoyaltyOverviewViewModel.UiState.Loaded;
                if (isLoaded) {
                    participantsText = String.valueOf(((LoyaltyOverviewViewModel.UiState.Loaded) state).getTotalParticipants());
                }
                isLoading = state instanceof LoyaltyOverviewViewModel.UiState.Loading;
                isLoadError = state instanceof LoyaltyOverviewViewModel.UiState.LoadError;
                // The confetti header depends only on shouldShowConfetti, which every state
                // carries, not on the state type.
                showsConfetti = state.getShouldShowConfetti();
                // Counts become text only for Loaded. For example, totalCompletedMissions 3 gives
                // "3" in pointsText and totalParticipants 120 gives "120" in actionText.
                if (isLoaded) {
                    completedMissionsText = String.valueOf(((LoyaltyOverviewViewModel.UiState.Loaded) state).getTotalCompletedMissions());
                }
            }
        }
        if (stateFlags != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.headerImage, showsConfetti);
            ViewBindingAdapter.setVisibleOrGone(this.noContentView, isLoadError);
            ViewBindingAdapter.setVisibleOrGone(this.scrollView, isLoaded);
            ViewBindingAdapter.setVisibleOrGone(this.shimmerBinding.getRoot(), isLoading);
            // Any state other than Loaded sets both texts to null.
            TextViewBindingAdapter.setText(this.pointsText, completedMissionsText);
            TextViewBindingAdapter.setText(this.actionText, participantsText);
        }
        // Click listeners are attached only on a full rebind, since the callback objects are final
        // and never change.
        if ((dirtyFlags & 16) != 0) {
            this.noContentView.setOnButtonClickListener(this.buttonClickCallback);
            this.headerLayout.setOnClickListener(this.clickCallback);
        }
        // Runs the included bindings' own pending work after this layout's.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.shimmerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding has dirty flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 16. The included bindings are invalidated as well, so the
            // next pass refreshes them too.
            this.mDirtyFlags = 16;
        }
        this.toolbarBinding.invalidateAll();
        this.shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the shimmer binding (bit 1), 1 is the toolbar binding (bit 2) and 2 is
        // the UiState LiveData (bit 4). Only fieldId 0 sets a bit and returns true. Bits 1 and 2
        // lie outside mask 28, so they make a pass pending without recomputing visibility.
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

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only variable id 16 is accepted; any other id returns false and changes nothing.
    if (variableId != 16) {
      return false;
    }
    setViewModel((LoyaltyOverviewViewModel) variable);
    return true;
  }
}
