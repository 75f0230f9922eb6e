/*
 * Binds a MissionCardViewData to the badge card by toggling view visibility according to the
 * state's subtype. setViewState and invalidateAll record bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock. If bit 1 or bit 2 was set, it
 * shows the animation only for Unlocked, the badge icon for anything that is not Unlocked, the
 * background for Locked and the progress text for Progress.
 */
package loyalty.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.text.ViewBindingAdapter;
import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.loyalty.view.LoyaltyBadgeView;
import loyalty2.MissionCardViewData;

public final class LoyaltyBadgeCardBindingImpl extends LoyaltyBadgeCardBinding {
  /**
   * Maps the ids of views without binding expressions to their slots 5 to 9 in the bindings array;
   * slots 0 to 4 hold the root and the views found through binding tags.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.card, 5);
    VIEW_IDS.put(R.id.badge, 6);
    VIEW_IDS.put(R.id.title, 7);
    VIEW_IDS.put(R.id.subtitle, 8);
    VIEW_IDS.put(R.id.description, 9);
  }

  /**
   * Bit 1 is set by setViewState and bit 2 by invalidateAll; the initial -1 marks every bit dirty
   * until invalidateAll replaces it.
   */
  public long mDirtyFlags;

  public LoyaltyBadgeCardBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // 10 is the size of the bindings array, covering slots 0 to 9.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, null, VIEW_IDS));
  }

  private LoyaltyBadgeCardBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Slot 5, the card, is located but not kept as a field.
    super(_bindingComponent, _root, (LottieAnimationView) bindings[1], (LoyaltyBadgeView) bindings[6],
        (TextView) bindings[9], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4],
        (TextView) bindings[8], (TextView) bindings[7]);
    this.mDirtyFlags = -1L;
    // Clearing these tags removes the binding markers that mapBindings used to find the views.
    this.animationView.setTag(null);
    this.badgeIcon.setTag(null);
    this.badgeBackground.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.progressText.setTag(null);
    // Tagging the root lets later lookups on that view return this binding.
    _root.setTag(R.id.dataBinding, this);
    // Sets the flags to 2 and schedules the first pass with a null state, so only the badge icon
    // is visible until a state arrives.
    this.invalidateAll();
  }

  @Override
  public final void setViewState(MissionCardViewData viewState) {
    this.mViewState = viewState;
    // mDirtyFlags is read and cleared under the same monitor in executeBindings, so the lock keeps
    // a new bit from being lost.
    synchronized(this) {
      this.mDirtyFlags |= 1L;
    }

    // 10 is the id this binding uses for the viewState variable, the same id setVariable accepts.
    this.notifyPropertyChanged(10);
    this.requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    MissionCardViewData viewState = this.mViewState;

    // Mask 3 covers state-changed and full-rebind; for example, after only setViewState the flags
    // are 1, and 1 & 3 = 1, so the views update.
    long viewStateFlags = dirtyFlags & 3L;
    boolean viewStateUnlocked = false;
    boolean viewStateLocked = false;
    boolean viewStateProgress = false;
    boolean viewStateNotUnlocked = false;
    if (viewStateFlags != 0L) {
      // A null state leaves all three subtype flags false, so it is handled like a state that is
      // not Unlocked.
      if (viewState != null) {
        viewStateUnlocked = viewState instanceof MissionCardViewData.Unlocked;
        viewStateLocked = viewState instanceof MissionCardViewData.Locked;
        viewStateProgress = viewState instanceof MissionCardViewData.Progress;
      }

      // This is computed outside the null check so that a null state still shows the badge icon.
      viewStateNotUnlocked = !viewStateUnlocked;
    }

    if (viewStateFlags != 0L) {
      ViewBindingAdapter.setVisibleOrGone(this.animationView, viewStateUnlocked);
      ViewBindingAdapter.setVisibleOrGone(this.badgeIcon, viewStateNotUnlocked);
      ViewBindingAdapter.setVisibleOrGone(this.badgeBackground, viewStateLocked);
      ViewBindingAdapter.setVisibleOrGone(this.progressText, viewStateProgress);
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
      // Assignment rather than OR drops the initial -1 and leaves only the full-rebind bit.
      this.mDirtyFlags = 2L;
    }

    this.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change report is declined.
    switch(localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only id 10 is consumed; for any other id the method returns false. A non-null value that is
    // not a MissionCardViewData fails the cast with ClassCastException.
    if (variableId != 10) {
      return false;
    }
    setViewState((MissionCardViewData) variable);
    return true;
  }
}
