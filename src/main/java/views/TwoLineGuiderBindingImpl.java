/*
 * Connects the two-line guider layout to a LinearLayout root and three text views. The root
 * itself, slot 0, is handed to the superclass along with slots 1 to 3. The constructor then tags
 * the root and schedules a pass. As in the other bindings without variables, executeBindings only
 * resets mDirtyFlags.
 */
package views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.views.TwoLineGuiderBinding;
import io.jallalio.neptune.R;

/**
 * Binds the guider layout; setVariable and onFieldChange return false for every input.
 */
public final class TwoLineGuiderBindingImpl extends TwoLineGuiderBinding {
  /**
   * Slot 0 is the root container; the three text views take slots 1 to 3.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.copy, 2);
    sViewsWithIds.put(R.id.singleLineCopy, 3);
  }

  public long mDirtyFlags = -1L;

  public TwoLineGuiderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root container plus the title, copy and singleLineCopy views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TwoLineGuiderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Unlike the dialog bindings, slot 0 is passed on as a LinearLayout field, and no local field
    // count is given.
    super(bindingComponent, root,
        (LinearLayout) bindings[0],
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3]);
    // The root is reached through the container field here rather than through bindings[0].
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Calling invalidateAll leaves mDirtyFlags at 1, so a pass is pending until executeBindings
    // resets it.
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
      return mDirtyFlags != 0;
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
