/*
 * Binds the mission completion dialog layout, which has no expressions. It maps the dialog's views
 * into slots by id, exposes six of them through the base class, tags the root with this binding
 * and schedules one pass that only clears the dirty flag.
 */
package loyalty.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import io.jallalio.neptune.R;

public final class LoyaltyRewardBindingImpl extends LoyaltyRewardBinding {
  /**
   * Slots 1 to 8 come from these ids, and slot 0 is the root container; the views in slots 1, 2
   * and 6 are located but not kept as fields.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.confetti, 1);
    VIEW_IDS.put(R.id.badge, 2);
    VIEW_IDS.put(R.id.animation, 3);
    VIEW_IDS.put(R.id.title, 4);
    VIEW_IDS.put(R.id.description, 5);
    VIEW_IDS.put(R.id.buttonContainer, 6);
    VIEW_IDS.put(R.id.negativeButton, 7);
    VIEW_IDS.put(R.id.positiveButton, 8);
  }

  public long mDirtyFlags;

  public LoyaltyRewardBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Nine slots, numbered 0 to 8.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, null, VIEW_IDS));
  }

  private LoyaltyRewardBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Slot 3, the view with the animation id, becomes animationView, and slot 0, the root, becomes
    // containerLayout.
    super(_bindingComponent, _root, (LottieAnimationView) bindings[3], (TextView) bindings[5],
        (FrameLayout) bindings[0], (Button) bindings[7], (Button) bindings[8], (TextView) bindings[4]);
    this.mDirtyFlags = -1L;
    // Only the root carried a binding tag to clear.
    this.containerLayout.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id returns false.
    return false;
  }
}
