/*
 * Builds the stepper binding. mapBindings places the root container in slot 0 and the seven
 * id-mapped child views in slots 1 to 7, and each one is cast to its expected type. Only the
 * container reaches a base-class field. The constructor then clears the container's marker tag,
 * registers itself on the root and calls invalidateAll, and every later pass only resets the dirty
 * flags.
 */
package app.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

/**
 * A stepper component with a label, sub label, step text and decrease/increase buttons.
 */
public final class StepperBindingImpl extends StepperBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id gets its own slot, so the array needs 1 + 7 = 8 entries, matching the size passed to
    // mapBindings.
    sViewsWithIds.put(R.id.labelContainer, 1);
    sViewsWithIds.put(R.id.label, 2);
    sViewsWithIds.put(R.id.labelAndSubLabelSpace, 3);
    sViewsWithIds.put(R.id.subLabel, 4);
    sViewsWithIds.put(R.id.decreaseButton, 5);
    sViewsWithIds.put(R.id.step, 6);
    sViewsWithIds.put(R.id.increaseButton, 7);
  }

  public long mDirtyFlags = -1L;

  public StepperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private StepperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0]);
    // Views with ids that this binding does not expose
    ImageView decreaseButton = (ImageView) bindings[5];
    // The increase button is cast to ImageView, so the layout must declare it as an image view or
    // construction throws ClassCastException.
    ImageView increaseButton = (ImageView) bindings[7];
    TextView label = (TextView) bindings[2];
    Space labelAndSubLabelSpace = (Space) bindings[3];
    LinearLayout labelContainer = (LinearLayout) bindings[1];
    TextView step = (TextView) bindings[6];
    TextView subLabel = (TextView) bindings[4];
    // The container in slot 0 is the only view whose marker tag is cleared.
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
      // There are no values to apply, so a pass only resets the flags.
      mDirtyFlags = 0;
    }
  }
}
