/*
 * Builds the scroll-content binding. The root scroll view goes to slot 0, and the inner linear
 * layout, image, title, description and button go to slots 1 to 5 through the id map. Only the
 * scroll view, title, description and button reach the base-class fields. The constructor clears
 * the root's marker tag, registers the binding and calls invalidateAll, and each pass afterwards
 * only resets the dirty flags.
 */
package app.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

/**
 * A scroll view containing an image, title, description, and primary button.
 */
public final class ScrollContentBindingImpl extends ScrollContentBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 stays free for the scroll view, so the ids start at 1 and the image lands at 2 even
    // though no field exposes it.
    sViewsWithIds.put(R.id.scrollContent, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.button, 5);
  }

  public long mDirtyFlags = -1L;

  public ScrollContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ScrollContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[5],
        (TextView) bindings[4],
        (NestedScrollView) bindings[0],
        (TextView) bindings[3]);
    // Views with ids that this binding does not expose
    ImageView imageView = (ImageView) bindings[2];
    LinearLayout scrollContent = (LinearLayout) bindings[1];
    // Only the scroll view's tag is cleared, since it is the one view in slot 0 that is reached
    // outside the id map.
    this.scrollView.setTag(null);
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
