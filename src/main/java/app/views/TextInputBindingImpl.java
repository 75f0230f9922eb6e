/*
 * Builds the text-input binding. mapBindings puts the wrapping input layout in slot 0 as the root
 * and the edit text in slot 1 through the id map. The constructor clears the root's marker tag,
 * stores the binding on the root and calls invalidateAll. Nothing is bound from code, so a pass
 * only resets the dirty flags.
 */
package app.views;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.jallalio.neptune.R;

/**
 * A [TextInputLayout] holding a [TextInputEditText]
 */
public final class TextInputBindingImpl extends TextInputBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The id input names the edit text, which fills slot 1; the wrapper layout at slot 0 is the
    // root.
    sViewsWithIds.put(R.id.input, 1);
  }

  public long mDirtyFlags = -1L;

  public TextInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private TextInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root,
        (TextInputEditText) bindings[1],
        (TextInputLayout) bindings[0]);
    this.inputLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // invalidateAll sets flag 1 and requests a rebind, so hasPendingBindings stays true until the
    // scheduled executeBindings clears it.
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
