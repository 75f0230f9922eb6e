package loyalty.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.google.android.material.card.MaterialCardView;

import io.jallalio.neptune.R;

/**
 * Nothing is bound here; the flags only track whether a pass is pending.
 */
public final class LoyaltyDetailsShimmerBindingImpl extends LoyaltyDetailsShimmerBinding {
  public static final SparseIntArray VIEW_IDS;

  static {
    // detailsShimmer fills slot 1 by id; slot 0 is the root MaterialCardView. Hence the 2 passed
    // to q.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.detailsShimmer, 1);
  }

  public long mDirtyFlags;

  public LoyaltyDetailsShimmerBindingImpl(f_2 _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.q(_bindingComponent, _root, 2, null, VIEW_IDS));
  }

  private LoyaltyDetailsShimmerBindingImpl(f_2 _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root);
    this.mDirtyFlags = -1L;
    ((MaterialCardView) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    this.o();
  }

  @Override
  public final void j() {
    // There are no expressions, so a pass only clears the flags.
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean n() {
    synchronized(this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public final void o() {
    synchronized(this) {
      // Bit 1 keeps n reporting pending until j runs.
      this.mDirtyFlags = 1L;
    }

    this.x();
  }

  @Override
  public final boolean v(int localFieldId, int fieldId, Object object) {
    switch(localFieldId) {
    default:
      return false;
    }
  }
}
