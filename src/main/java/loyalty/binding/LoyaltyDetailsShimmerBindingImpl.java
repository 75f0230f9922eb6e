/*
 * Binds the details shimmer layout, which has no variables or expressions. The constructor locates
 * the views, tags the root with this binding and schedules one pass. executeBindings only clears
 * the dirty flag.
 */
package loyalty.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import io.jallalio.neptune.R;

public final class LoyaltyDetailsShimmerBindingImpl extends LoyaltyDetailsShimmerBinding {
  /**
   * The shimmer card is mapped to slot 1 by its id; slot 0 is the root card.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.detailsShimmer, 1);
  }

  public long mDirtyFlags;

  public LoyaltyDetailsShimmerBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Two slots: the root card and the shimmer view.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, VIEW_IDS));
  }

  private LoyaltyDetailsShimmerBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root);
    // -1 marks everything dirty until invalidateAll sets the single bit 1.
    this.mDirtyFlags = -1L;
    ((MaterialCardView) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is rejected.
    return false;
  }
}
