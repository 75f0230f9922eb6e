package loyalty.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.jallalio.neptune.R;

public final class ShimmerLayoutBindingImpl extends ShimmerLayoutBinding {
  public long mDirtyFlags;

  public ShimmerLayoutBindingImpl(f_2 _bindingComponent, View _root) {
    // q gets 1 slot, no includes and no id map, so slot 0, the shimmer layout, is the only view
    // resolved.
    super(_bindingComponent, _root, ((ShimmerFrameLayout)ViewDataBinding.q(_bindingComponent, _root, 1, null, null)[0]));
    this.mDirtyFlags = -1L;
    this.shimmerLayout.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    this.o();
  }

  @Override
  public final void j() {
    // Nothing is bound, so a pass only clears the flags.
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
