/*
 * The concrete toolbar binding. The public constructor maps the tree into three slots, the private
 * one casts slots 1 and 2 to the toolbar and title fields, and the root is tagged with the
 * binding. Calling invalidateAll then leaves a pass pending, which executeBindings completes by
 * clearing mDirtyFlags without touching either view.
 */
package views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import io.jallalio.neptune.R;

/**
 * Binds {@code res/layout/toolbar.xml}; the layout has no variables, so a pass only clears the
 * pending flag.
 */
public final class ToolbarBindingImpl extends ToolbarBinding {
  /**
   * Slot 0 is the root; the views with ids take slots 1 to 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.title, 2);
  }

  public long mDirtyFlags = -1L;

  public ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root, the toolbar and the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Toolbar) bindings[1],
        (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Calling invalidateAll here schedules the first pass at once, so a new binding reports
    // pending work until executeBindings runs.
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
      // This is false only after executeBindings and before the next invalidateAll.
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
