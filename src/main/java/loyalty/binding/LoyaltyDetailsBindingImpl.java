package loyalty.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.r_2;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adapters.BindingAdapters;
import app.action2.Action2;
import app.click.PositionClickListener;
import coroutines.CoroutineLauncher;
import app.util.event.Event;
import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.loyalty.scene.details.LoadMissionsCoroutine;
import io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsViewModel;
import io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsViewModel.ScrollEvent;
import io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsViewModel.UiState;
import lifecycle.ViewModelScopes;
import views.ToolbarBinding;

/**
 * Dirty bits: 1 uiState changed, 2 toolbar include changed, 4 view model replaced, 8 full rebind.
 * At most one of the no-content view, content container and list is visible at a time.
 */
public final class LoyaltyDetailsBindingImpl extends LoyaltyDetailsBinding implements PositionClickListener.PositionCallback {
  public static final ViewDataBinding.e_2 INCLUDES;

  static {
    String[] toolbarLayouts = new String[]{"toolbar"};
    // Seven slots, matching the 7 passed to q. Slot 0 (root) includes the toolbar into slot 5.
    // Slot 2, the content container, includes the shimmer into slot 6, so the shimmer is seen only
    // while that container is visible, which happens only in Loading.
    INCLUDES = new ViewDataBinding.e_2(7);
    INCLUDES.a(0, new int[]{5}, new int[]{R.layout.toolbar}, toolbarLayouts);
    String[] shimmerLayouts = new String[]{"loyalty_details_shimmer"};
    INCLUDES.a(2, new int[]{6}, new int[]{R.layout.loyalty_details_shimmer}, shimmerLayouts);
  }

  public final PositionClickListener fabClickListener;
  public final LoyaltyDetailsShimmerBinding shimmerBinding;
  public final PositionClickListener buttonClickListener;
  public long mDirtyFlags;

  public LoyaltyDetailsBindingImpl(f_2 _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.q(_bindingComponent, _root, 7, INCLUDES, null));
  }

  private LoyaltyDetailsBindingImpl(f_2 _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, (NoContentDescription) bindings[1], (FrameLayout) bindings[2],
        (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (FloatingActionButton) bindings[4],
        (ToolbarBinding) bindings[5]);
    // -1 sets every bit; o() at the end narrows this to 8.
    this.mDirtyFlags = -1L;
    this.noContentView.setTag(null);
    this.contentContainer.setTag(null);
    this.rootLayout.setTag(null);
    this.shimmerBinding = (LoyaltyDetailsShimmerBinding) bindings[6];
    if (this.shimmerBinding != null) {
      this.shimmerBinding.k = this;
    }

    this.recyclerView.setTag(null);
    this.actionButton.setTag(null);
    if (this.toolbarBinding != null) {
      this.toolbarBinding.k = this;
    }

    // Stores this binding on the root view under R.id.dataBinding so it can be found from the
    // view.
    _root.setTag(R.id.dataBinding, this);
    // Ids 1 and 2 must stay in step with the cases in onPositionClick.
    this.buttonClickListener = new PositionClickListener(this, 1);
    this.fabClickListener = new PositionClickListener(this, 2);
    this.o();
  }

  @Override
  public final void D(r_2 lifecycleOwner) {
    super.D(lifecycleOwner);
    this.toolbarBinding.D(lifecycleOwner);
    this.shimmerBinding.D(lifecycleOwner);
  }

  @Override
  public final void setViewModel(LoyaltyDetailsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 4 is in the 13 mask, so the next j re-reads uiState from the new model.
      this.mDirtyFlags |= 4L;
    }

    this.g(16);
    this.x();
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

      // Retry runs only from LoadError. Loading is handed to uiState before the load coroutine is
      // launched.
      if (hasViewModel && viewModel.uiState.d() instanceof UiState.LoadError) {
        viewModel.uiState.j(UiState.Loading.INSTANCE);
        CoroutineLauncher.launch(ViewModelScopes.getScope(viewModel), null, null,
            new LoadMissionsCoroutine(viewModel, null), 3);
      }
      break;
    case 2:
      viewModel = this.mViewModel;
      hasViewModel = false;
      if (viewModel != null) {
        hasViewModel = true;
      }

      // Nothing happens without a view model; the analytics action is tracked before the scroll
      // event is posted.
      if (hasViewModel) {
        viewModel.analyticsHelper.track(Action2.LoyaltyDetailsScrollToTopAction.INSTANCE);
        viewModel.scrollEvents.j(new Event<>(ScrollEvent.ScrollToTop.INSTANCE));
      }
    }

  }

  @Override
  public final void j() {
    long dirtyFlags;
    // Snapshot and clear under the lock, so bits set while this pass runs are kept for the next
    // one.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    // ui state changed, view model replaced or full rebind
    long uiStateFlags = 13L & dirtyFlags;
    // 13 = 1 + 4 + 8. A change to bit 2 (toolbar) alone leaves visibility untouched.
    boolean viewModelUiStateLoaded = false;
    boolean viewModelUiStateLoading = false;
    boolean viewModelUiStateError = false;
    LoyaltyDetailsViewModel viewModel = this.mViewModel;
    if (uiStateFlags != 0L) {
      z_2<UiState> uiState = viewModel != null ? viewModel.uiState : null;
      // Local field 0 here is the id handled by case 0 of v.
      this.E(0, uiState);
      UiState viewModelUiState = uiState != null ? uiState.d() : null;
      // A null view model or state leaves all three flags false, which hides all three views. So
      // does a state that is none of the three.
      if (viewModelUiState != null) {
        viewModelUiStateLoaded = viewModelUiState instanceof UiState.Loaded;
        viewModelUiStateLoading = viewModelUiState instanceof UiState.Loading;
        viewModelUiStateError = viewModelUiState instanceof UiState.LoadError;
      }
    }

    // Click listeners are attached only on a full rebind (bit 8).
    if ((dirtyFlags & 8L) != 0L) {
      this.noContentView.setOnButtonClickListener(this.buttonClickListener);
      this.actionButton.setOnClickListener(this.fabClickListener);
    }

    if (uiStateFlags != 0L) {
      BindingAdapters.setVisible(this.noContentView, viewModelUiStateError);
      BindingAdapters.setVisible(this.contentContainer, viewModelUiStateLoading);
      BindingAdapters.setVisible(this.recyclerView, viewModelUiStateLoaded);
    }

    this.toolbarBinding.k();
    this.shimmerBinding.k();
  }

  @Override
  public final boolean n() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    // Pending if own bits remain or either include reports pending.
    return this.toolbarBinding.n() || this.shimmerBinding.n() ? true : false;
  }

  @Override
  public final void o() {
    synchronized(this) {
      // Only bit 8 is set, yet 8 & 13 = 8, so a full rebind also refreshes visibility.
      this.mDirtyFlags = 8L;
    }

    this.toolbarBinding.o();
    this.shimmerBinding.o();
    this.x();
  }

  @Override
  public final boolean v(int localFieldId, int fieldId, Object object) {
    boolean invalidated;
    switch(localFieldId) {
    case 0:
      LiveData uiState = (LiveData)object;
      invalidated = false;
      // Only field id 0 marks uiState dirty. Any other id is ignored and reports no change.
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
        // Bit 2 is in neither 13 nor 8, so j reads nothing because of it. It only keeps n
        // reporting pending.
        this.mDirtyFlags |= 2L;
      }

      invalidated = true;
      break;
    default:
      invalidated = false;
    }

    return invalidated;
  }
}
