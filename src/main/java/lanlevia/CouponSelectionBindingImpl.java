/*
 * Concrete binding that renders the coupon selection screen from a CouponSelectionViewModel. The
 * constructor maps the seven layout slots, two of them hosting included layouts, then marks
 * everything dirty. Setting the view model, invalidating, or a change in the uiState LiveData sets
 * bits in mDirtyFlags and requests a rebind; executeBindings then reads uiState once, toggles
 * list, NoContentDescription and container visibility and sets the redeem button state. Included
 * bindings are invalidated, checked and executed together with this one.
 */
package lanlevia;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.text.ViewBindingAdapter;

import app.coupon.ui.CouponSelectionClickListener;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.view.NoContentDescription;
import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel;

import app.redeem.RedeemButtonState;

import app.redeemcode.RedeemCodeButtonBinding;

import app.coupon.binding.ShimmerCardBinding;

import views.ToolbarBinding;

public final class CouponSelectionBindingImpl extends CouponSelectionBindingBase implements CouponSelectionClickListener.ClickHost {

  /**
   * Seven binding slots: slot 0, the root LinearLayout, includes toolbar at slot 4 and
   * redeem_button at slot 6; slot 1, the FrameLayout, includes coupon_view_shimmer at slot 5.
   * These slots match the indexes cast in the constructor.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(
        0,
        new String[] {"toolbar", "redeem_button"},
        new int[] {4, 6},
        new int[] {io.jallalio.neptune.R.layout.toolbar,
            io.jallalio.neptune.R.layout.redeem_button});
    sIncludes.setIncludes(1, new String[]{"coupon_view_shimmer"}, new int[]{5}, new int[]{io.jallalio.neptune.R.layout.coupon_view_shimmer});
  }
  /**
   * Two listeners sharing this binding as host, told apart by ids 1 and 2; mCallback1 goes to the
   * redeem button and mCallback2 to the NoContentDescription button.
   */
  public final CouponSelectionClickListener mCallback1;
  public final CouponSelectionClickListener mCallback2;

  /**
   * Bits: 0x1 uiState changed, 0x2 toolbar, 0x4 shimmer, 0x8 redeem button, 0x10 view model set,
   * 0x20 full invalidation. Starts at all ones, but the constructor's invalidateAll replaces it
   * with 0x20.
   */
  public long mDirtyFlags = -1L;

  public CouponSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
  }
  private CouponSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RedeemCodeButtonBinding) bindings[6]
        , (LinearLayout) bindings[0]
        , (NoContentDescription) bindings[3]
        , (RecyclerView) bindings[2]
        , (FrameLayout) bindings[1]
        , (ShimmerCardBinding) bindings[5]
        , (ToolbarBinding) bindings[4]
        );
    if (this.redeemButtonBinding != null) {
      setContainedBinding(this.redeemButtonBinding);
    }
    // Clears the tags mapBindings used to find these views.
    this.toolbarLayout.setTag(null);
    this.noContentDescription.setTag(null);
    this.couponList.setTag(null);
    this.container.setTag(null);
    if (this.shimmerBinding != null) {
      setContainedBinding(this.shimmerBinding);
    }
    if (this.toolbarBinding != null) {
      setContainedBinding(this.toolbarBinding);
    }
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.mCallback1 = new CouponSelectionClickListener(this, 1);
    this.mCallback2 = new CouponSelectionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Included bindings take the same owner so their LiveData observers follow this lifecycle.
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
    this.redeemButtonBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(CouponSelectionViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // 0x10 falls in the 0x31 mask, so the next executeBindings rereads uiState from the new
        // view model.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x20 alone is in both masks executeBindings tests, so it forces
        // a full pass.
        mDirtyFlags = 0x20L;
    }
    toolbarBinding.invalidateAll();
    shimmerBinding.invalidateAll();
    redeemButtonBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (shimmerBinding.hasPendingBindings()) {
      return true;
    }
    if (redeemButtonBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelUiState(LiveData<CouponSelectionViewModel.UiState> ViewModelUiState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShimmerBinding(ShimmerCardBinding ShimmerBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRedeemButtonBinding(RedeemCodeButtonBinding RedeemButtonBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the uiState LiveData; 1 to 3 are the toolbar, shimmer and redeem button
    // bindings, setting bits 0x2, 0x4 and 0x8.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUiState((LiveData<CouponSelectionViewModel.UiState>) object, fieldId);
      case 1 :
        return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
      case 2 :
        return onChangeShimmerBinding((ShimmerCardBinding) object, fieldId);
      case 3 :
        return onChangeRedeemButtonBinding((RedeemCodeButtonBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and causes
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelUiStateShowCouponList3 = false;
    boolean viewModelUiStateShowRedeemButtonBinding4 = false;
    MutableLiveData<CouponSelectionViewModel.UiState> viewModelUiState = null;
    boolean viewModelUiStateShowEmptyView1 = false;
    RedeemButtonState viewModelUiStateShowRedeemButton = null;
    CouponSelectionViewModel viewModel = mViewModel;
    CouponSelectionViewModel.UiState viewModelUiState2 = null;

    // 0x31 covers full invalidation, a new view model and a uiState change; with a null view model
    // or null state every flag stays false and the redeem state null. Example: setViewModel sets
    // 0x10, 0x10 & 0x31 is nonzero, so this block runs while the 0x20 listener block is skipped.
    if ((dirtyFlags & 0x31L) != 0) {

            // read viewModel.uiState
            viewModelUiState = ((viewModel != null) ? viewModel.getUiState() : null);
            // Registering as local field 0 routes later uiState changes to
            // onChangeViewModelUiState, which sets 0x1 and so reaches this block again.
            updateLiveDataRegistration(0, viewModelUiState);
            // read the current value of viewModel.uiState
            viewModelUiState2 = ((viewModelUiState != null) ? viewModelUiState.getValue() : null);

        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModelUiState2 != null) {
                    // read ViewModel.uiState.getValue().isShowCouponList()
                    viewModelUiStateShowCouponList3 = viewModelUiState2.isLoaded();
                    // read ViewModel.uiState.getValue().getRedeemButton()
                    viewModelUiStateShowRedeemButton = viewModelUiState2.getAssignButtonState();
                    // read ViewModel.uiState.getValue().isShowShimmer()
                    viewModelUiStateShowRedeemButtonBinding4 = viewModelUiState2.isLoading();
                    // read ViewModel.uiState.getValue().isShowEmptyView()
                    viewModelUiStateShowEmptyView1 = viewModelUiState2.isError();
                }
        }
    }
    // Only on a full invalidation: the button text and both click listeners are set once and not
    // redone for uiState changes.
    if ((dirtyFlags & 0x20L) != 0) {
        // set view listeners
        this.redeemButtonBinding.setButtonText(getRoot().getResources().getString(io.jallalio.neptune.R.string.couponAssign_assignButton));
        this.redeemButtonBinding.setClickListener(this.mCallback1);
        this.noContentDescription.setOnButtonClickListener(this.mCallback2);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // The list follows isLoaded, the NoContentDescription view isError and the container
        // isLoading.
        this.redeemButtonBinding.setState(viewModelUiStateShowRedeemButton);
        ViewBindingAdapter.setVisibleOrGone(this.noContentDescription, viewModelUiStateShowEmptyView1);

        ViewBindingAdapter.setVisibleOrGone(this.couponList, viewModelUiStateShowCouponList3);

        ViewBindingAdapter.setVisibleOrGone(this.container, viewModelUiStateShowRedeemButtonBinding4);
    }
    // Included bindings run their own pending work on every pass, whatever bits were set here.
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(shimmerBinding);
    executeBindingsOn(redeemButtonBinding);
  }
}
