/*
 * Connects an inflated dialog layout to six typed view fields. The public constructor maps the
 * view tree into a seven-slot array, and the private one casts slots 1 to 6 to the superclass
 * fields and tags the root with this binding. The layout has no variables or observed fields, so
 * the only state is mDirtyFlags: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether a pass is still owed.
 */
package views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.views.EmoIllustrationDialogBinding;
import io.jallalio.neptune.R;

/**
 * Binds {@code res/layout/emo_illustration_dialog.xml}; the layout has no variables, so a pass only clears the
 * pending flag.
 */
public final class EmoIllustrationDialogBindingImpl extends EmoIllustrationDialogBinding {
  /**
   * Slot 0 is the root; the views with ids take slots 1 to 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each slot number must match the cast order in the private constructor. If an id moves here
    // without its cast, the constructor throws ClassCastException or hands the wrong view to a
    // field.
    sViewsWithIds.put(R.id.illustration, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.description, 3);
    sViewsWithIds.put(R.id.buttonsContainer, 4);
    sViewsWithIds.put(R.id.negativeButton, 5);
    sViewsWithIds.put(R.id.positiveButtonContainer, 6);
  }

  /**
   * Every bit starts set, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows the value to 1.
   */
  public long mDirtyFlags = -1L;

  public EmoIllustrationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 is the root plus six views with ids. mapBindings returns an array of that size with
    // each view at its table slot, and null means no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private EmoIllustrationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (ConstraintLayout) bindings[4],
        (Button) bindings[5],
        (FrameLayout) bindings[6]);
    ((View) bindings[0]).setTag(null);
    // Keeping the binding under R.id.dataBinding lets data binding find this instance again from
    // the root view.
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
