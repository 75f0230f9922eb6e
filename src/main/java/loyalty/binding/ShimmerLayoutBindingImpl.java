/*
 * Binds a layout made of a single ShimmerFrameLayout. The constructor maps one slot, hands the
 * root to the base class, tags the root with this binding and schedules a pass. executeBindings
 * only clears the flag because nothing is bound.
 */
package loyalty.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.jallalio.neptune.R;

public final class ShimmerLayoutBindingImpl extends ShimmerLayoutBinding {
  public long mDirtyFlags;

  public ShimmerLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // One slot, with no includes and no id map, so slot 0 is the root shimmer view.
    super(_bindingComponent, _root, ((ShimmerFrameLayout)ViewDataBinding.mapBindings(_bindingComponent, _root, 1, null, null)[0]));
    // -1 marks every bit dirty until invalidateAll assigns 1.
    this.mDirtyFlags = -1L;
    this.shimmerLayout.setTag(null);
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
