/*
 * Data binding for the emo dialog layout. The constructor maps the root and five views with ids
 * into a six-slot array, hands them to the base binding, tags the root with this binding and
 * schedules a first pass. With no variables or observed fields, setVariable and onFieldChange
 * reject every call, and executeBindings only resets the flag that invalidateAll sets.
 */
package views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.databinding.EmoDialogBinding;

/**
 * Binds {@code res/layout/emo_dialog.xml}; the layout has no variables, so a pass only clears the
 * pending flag.
 */
public final class EmoDialogBindingImpl extends EmoDialogBinding {
  /**
   * Slot 0 is the root; the views with ids take slots 1 to 5.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each number is an index into the array that mapBindings fills, and it matches the cast for
    // that index in the private constructor.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.description, 2);
    sViewsWithIds.put(R.id.buttonsContainer, 3);
    sViewsWithIds.put(R.id.negativeButton, 4);
    sViewsWithIds.put(R.id.positiveButtonContainer, 5);
  }

  /**
   * Starting nonzero makes hasPendingBindings report work before the first pass.
   */
  public long mDirtyFlags = -1L;

  public EmoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // No included layouts are passed, because this layout embeds no other binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private EmoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (ConstraintLayout) bindings[3],
        (Button) bindings[4],
        (FrameLayout) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // The R.id.dataBinding tag lets the data binding library find this binding again from its root
    // view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false reports that no variable with that id exists here.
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
