/*
 * Builds the loader-button binding by finding its views and registering itself on the root. No
 * values are bound from code. executeBindings only clears the dirty flags, so the rebind requested
 * by invalidateAll leaves the views as the layout inflated them.
 */
package app.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.jallalio.neptune.R;

/**
 * A button and a loader animation inside a [FrameLayout].
 */
public final class LoaderButtonBindingImpl extends LoaderButtonBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.button, 1);
    sViewsWithIds.put(R.id.loader, 2);
  }

  public long mDirtyFlags = -1L;

  public LoaderButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 3 covers the container and the two id-mapped views. A cast below throws
    // ClassCastException if a view in the layout has a different type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LoaderButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[1],
        (LottieAnimationView) bindings[2],
        (FrameLayout) bindings[0]);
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
    // Resetting the flags is all a pass does here, and it makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
