/*
 * Builds the notice binding. mapBindings places the root linear layout in slot 0 and the seven
 * id-mapped views in slots 1 to 7. The constructor casts them onto the base-class fields, clears
 * the root's marker tag, registers itself on the root and calls invalidateAll. No values are bound
 * from code, so a rebind only resets the dirty flags.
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
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

/**
 * Notice layout with an image, title, description, notice with asterisk, primary button and text button.
 */
public final class NoticeLayoutBindingImpl extends NoticeLayoutBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.description, 3);
    sViewsWithIds.put(R.id.noticeAsterisk, 4);
    sViewsWithIds.put(R.id.notice, 5);
    // The view with id button fills slot 6, which the constructor passes on as primaryButton.
    sViewsWithIds.put(R.id.button, 6);
    sViewsWithIds.put(R.id.textButton, 7);
  }

  public long mDirtyFlags = -1L;

  public NoticeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 plus the seven ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private NoticeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The root LinearLayout in slot 0 has no field; after the super call it is cast only so that
    // its marker tag can be cleared.
    super(bindingComponent, root, (Button) bindings[6],
        (TextView) bindings[3],
        (ImageView) bindings[1],
        (TextView) bindings[5],
        (TextView) bindings[4],
        (Button) bindings[7],
        (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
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
      // Nothing is bound here; clearing the flags is what makes hasPendingBindings turn false
      // after the pass.
      mDirtyFlags = 0;
    }
  }
}
