/*
 * Drives the loyalty details screen from LoyaltyDetailsViewModel. It observes the UI state
 * LiveData and shows the error view, the loading container or the list for the LoadError, Loading
 * and Loaded states. setViewModel and LiveData changes set bits in mDirtyFlags and request a
 * rebind. executeBindings clears the bits, re-registers the observer, sets visibility, attaches
 * the click listeners on a full rebind and then runs the nested toolbar and shimmer bindings. Its
 * two clicks go back to the view model: the no-content button retries a failed load, and the
 * floating action button asks the list to scroll to the top.
 */
package loyalty.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.text.ViewBindingAdapter;
import app.action2.Action;
import app.click.PositionClickListener;
import app.util.event.Event;
import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsViewModel;
import io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsViewModel.ScrollEvent;
import io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsViewModel.UiState;
import views.ToolbarBinding;

public final class LoyaltyDetailsBindingImpl extends LoyaltyDetailsBinding implements PositionClickListener.PositionCallback {
  /**
   * Two includes: the toolbar goes in slot 5 under the root (index 0), and the shimmer goes in
   * slot 6 under the content container (index 2).
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  static {
    String[] toolbarLayouts = new String[]{"toolbar"};
    INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    INCLUDES.setIncludes(0, toolbarLayouts, new int[]{5}, new int[]{R.layout.toolbar});
    String[] shimmerLayouts = new String[]{"loyalty_details_shimmer"};
    INCLUDES.setIncludes(2, shimmerLayouts, new int[]{6}, new int[]{R.layout.loyalty_details_shimmer});
  }

  /**
   * Attached to the floating action button; its id 2 selects the scroll-to-top branch of
   * onPositionClick.
   */
  public final PositionClickListener fabClickListener;
  public final LoyaltyDetailsShimmerBinding shimmerBinding;
  /**
   * Attached to the no-content view's button; its id 1 selects the retry branch of
   * onPositionClick.
   */
  public final PositionClickListener buttonClickListener;
  /**
   * Bits: 1 is the UI state LiveData, 2 the toolbar, 4 a replaced view model and 8 a full rebind.
   */
  public long mDirtyFlags;

  public LoyaltyDetailsBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // 7 slots: 0 is the root, 1 to 4 are tagged views, and 5 and 6 are the includes; no id map is
    // needed.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, INCLUDES, null));
  }

  private LoyaltyDetailsBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, (NoContentDescription) bindings[1], (FrameLayout) bindings[2],
        (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (FloatingActionButton) bindings[4],
        (ToolbarBinding) bindings[5]);
    this.mDirtyFlags = -1L;
    this.noContentView.setTag(null);
    this.contentContainer.setTag(null);
    this.rootLayout.setTag(null);
    this.shimmerBinding = (LoyaltyDetailsShimmerBinding) bindings[6];
    // Registered as a contained binding so that its rebind requests go through this binding.
    setContainedBinding(this.shimmerBinding);

    this.recyclerView.setTag(null);
    this.actionButton.setTag(null);
    setContainedBinding(this.toolbarBinding);

    _root.setTag(R.id.dataBinding, this);
    // Created before invalidateAll so that they already exist when the first full pass attaches
    // them.
    this.buttonClickListener = new PositionClickListener(this, 1);
    this.fabClickListener = new PositionClickListener(this, 2);
    this.invalidateAll();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passes the owner on so that the included bindings can observe LiveData as well.
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(LoyaltyDetailsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 4 falls inside mask 13, so the next pass re-reads and re-observes the new view model's
      // UI state.
      this.mDirtyFlags |= 4L;
    }

    // 16 is the id of the viewModel variable, the same id setVariable accepts.
    this.notifyPropertyChanged(16);
    this.requestRebind();
  }

  // 1: button of the no-content view, 2: floating action button
  @Override
  public final void onPositionClick(int positionId) {
    boolean hasViewModel;
    LoyaltyDetailsViewModel viewModel;
    switch(positionId) {
    case 1:
      viewModel = this.mViewModel;
      hasViewModel = false;
      if (viewModel != null) {
        hasViewModel = true;
      }

      // A retry happens only from LoadError: the state is set to Loading first, so the observed
      // LiveData shows the loading container, and then loadMissions runs. In any other state the
      // click does nothing.
      if (hasViewModel && viewModel.getUiState().getValue() instanceof UiState.LoadError) {
        viewModel.getUiState().setValue(UiState.Loading.INSTANCE);
        viewModel.loadMissions();
      }
      break;
    case 2:
      viewModel = this.mViewModel;
      hasViewModel = false;
      if (viewModel != null) {
        hasViewModel = true;
      }

      if (hasViewModel) {
        // Records the analytics action, then publishes ScrollToTop wrapped in an Event on
        // scrollEvents for whoever observes it.
        viewModel.getAnalyticsHelper().trackEvent(Action.ActionLoyaltyDetailsScrollToTop.INSTANCE);
        viewModel.getScrollEvents().setValue(new Event<>(ScrollEvent.ScrollToTop.INSTANCE, false));
      }
    }

  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    // ui state changed, view model replaced or full rebind
    long uiStateFlags = 13L & dirtyFlags;
    // All three stay false when the view model, its LiveData or the LiveData's value is null,
    // which hides the error view, the loading container and the list alike.
    boolean viewModelUiStateLoaded = false;
    boolean viewModelUiStateLoading = false;
    boolean viewModelUiStateError = false;
    LoyaltyDetailsViewModel viewModel = this.mViewModel;
    // A toolbar-only change falls outside the mask, for example 2 & 13 = 0, so the UI state is
    // neither re-read nor re-observed.
    if (uiStateFlags != 0L) {
      MutableLiveData<UiState> uiState = viewModel != null ? viewModel.getUiState() : null;
      // Moves slot 0 to the current LiveData, so a replaced view model's LiveData is no longer the
      // one observed.
      this.updateLiveDataRegistration(0, uiState);
      UiState viewModelUiState = uiState != null ? uiState.getValue() : null;
      if (viewModelUiState != null) {
        viewModelUiStateLoaded = viewModelUiState instanceof UiState.Loaded;
        viewModelUiStateLoading = viewModelUiState instanceof UiState.Loading;
        viewModelUiStateError = viewModelUiState instanceof UiState.LoadError;
      }
    }

    // Listeners are attached only on a full rebind because they never change.
    if ((dirtyFlags & 8L) != 0L) {
      this.noContentView.setOnButtonClickListener(this.buttonClickListener);
      this.actionButton.setOnClickListener(this.fabClickListener);
    }

    if (uiStateFlags != 0L) {
      ViewBindingAdapter.setVisibleOrGone(this.noContentView, viewModelUiStateError);
      ViewBindingAdapter.setVisibleOrGone(this.contentContainer, viewModelUiStateLoading);
      ViewBindingAdapter.setVisibleOrGone(this.recyclerView, viewModelUiStateLoaded);
    }

    // The nested bindings run after this one so that their own pending changes are applied in the
    // same pass.
    executeBindingsOn(this.toolbarBinding);
    executeBindingsOn(this.shimmerBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    // The binding also counts as pending when either included binding has work, even if its own
    // flags are clear.
    return this.toolbarBinding.hasPendingBindings() || this.shimmerBinding.hasPendingBindings() ? true : false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning 8 replaces the initial -1, and the included bindings are invalidated too because
      // they keep their own flags.
      this.mDirtyFlags = 8L;
    }

    this.toolbarBinding.invalidateAll();
    this.shimmerBinding.invalidateAll();
    this.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean invalidated;
    switch(localFieldId) {
    case 0:
      LiveData uiState = (LiveData)object;
      invalidated = false;
      // Field id 0 means the whole value changed; any other field id is declined.
      if (fieldId != 0) {
        return invalidated;
      }

      synchronized(this) {
        this.mDirtyFlags |= 1L;
      }

      invalidated = true;
      break;
    case 1:
      ToolbarBinding toolbar = (ToolbarBinding)object;
      invalidated = false;
      if (fieldId != 0) {
        return invalidated;
      }

      synchronized(this) {
        // Bit 2 lies outside mask 13, so the next pass does nothing for it beyond running the
        // nested bindings.
        this.mDirtyFlags |= 2L;
      }

      invalidated = true;
      break;
    default:
      invalidated = false;
    }

    return invalidated;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only id 16 is consumed; for any other id the method returns false.
    if (variableId != 16) {
      return false;
    }
    setViewModel((LoyaltyDetailsViewModel) variable);
    return true;
  }
}
