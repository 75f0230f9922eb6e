/*
 * Builds the dot-loader binding. mapBindings puts the root relative layout in slot 0 and the view
 * with the dotLoader id in slot 1. The constructor then stores itself on the root and calls
 * invalidateAll. Nothing is bound from code, so each later executeBindings only clears the dirty
 * flags.
 */
package app.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.jallalio.neptune.R;

/**
 * A [RelativeLayout] holding the dot loader [LottieAnimationView]
 */
public final class LottieLayoutBindingImpl extends LottieLayoutBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The dot loader takes slot 1, so the array needs two entries, matching the size passed to
    // mapBindings.
    sViewsWithIds.put(R.id.dotLoader, 1);
  }

  public long mDirtyFlags = -1L;

  public LottieLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LottieLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root,
        (LottieAnimationView) bindings[1],
        (RelativeLayout) bindings[0]);
    // Clears the tag that marked the container for mapBindings; the binding itself is stored under
    // R.id.dataBinding on the next line.
    this.containerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
