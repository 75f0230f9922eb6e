/*
 * Builds the switch-row binding. mapBindings places the root constraint layout in slot 0 and the
 * label, sub label, switch, barrier and description in slots 1 to 5. The constructor casts these
 * onto the base-class fields, with the barrier left unexposed. It then clears the root's marker
 * tag, registers itself on the root and calls invalidateAll, and each pass only resets the dirty
 * flags.
 */
package app.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

/**
 * A switch row component containing a label, sub label, switch, and description
 */
public final class SwitchRowBindingImpl extends SwitchRowBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.label, 1);
    sViewsWithIds.put(R.id.subLabel, 2);
    sViewsWithIds.put(R.id.switchCompat, 3);
    // The barrier takes slot 4, between the switch and the description, though no field exposes
    // it.
    sViewsWithIds.put(R.id.descriptionBarrier, 4);
    sViewsWithIds.put(R.id.description, 5);
  }

  public long mDirtyFlags = -1L;

  public SwitchRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private SwitchRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slots do not follow the argument order: description is 5, label 1, sub label 2, switch 3 and
    // root 0.
    super(bindingComponent, root, (TextView) bindings[5],
        (TextView) bindings[1],
        (TextView) bindings[2],
        (SwitchCompat) bindings[3],
        (ConstraintLayout) bindings[0]);
    // View with an id that this binding does not expose
    Barrier descriptionBarrier = (Barrier) bindings[4];
    // Only the root layout's marker tag is cleared; the other views were found through the id map.
    this.rootLayout.setTag(null);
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
