/*
 * Binds a mission badge layout to a MissionBadgeViewData so that each badge state shows its own
 * set of views. setState marks dirty bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings clears the flags under the lock and recomputes the four visibilities whenever
 * either bit is set.
 */
package loyalty.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.text.ViewBindingAdapter;

import io.jallalio.neptune.R;
import io.jallalio.neptune.feature.loyalty.view.LoyaltyBadgeView;

import loyalty.missions.MissionBadgeViewData;

public final class LoyaltyBadgeBinding extends LoyaltyBadgeBaseBinding {

    /**
     * Maps the badge and title view ids to slots 5 and 6 of the seven-slot array built by
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 1 state, 2 full rebind
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.badge, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    public LoyaltyBadgeBinding(DataBindingComponent viewDataBinding, View view) {
        this(viewDataBinding, view, ViewDataBinding.mapBindings(viewDataBinding, view, 7, null, sViewsWithIds));
    }

    private LoyaltyBadgeBinding(DataBindingComponent viewDataBinding, View view, Object[] objArr) {
        // Slot 0 is the root LinearLayout, slots 1 to 4 are the animation, icon, image and
        // description views, and slots 5 and 6 are the badge and title found by id.
        super(viewDataBinding, view, (LottieAnimationView) objArr[1], (LoyaltyBadgeView) objArr[5], (ImageView) objArr[2], (ImageView) objArr[3], (TextView) objArr[4], (TextView) objArr[6]);
        this.animationView.setTag(null);
        this.iconView.setTag(null);
        this.imageView.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        this.descriptionView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 2 so the first pass computes all visibilities even before any state is set.
        invalidateAll();
    }

    @Override
    public final void setState(MissionBadgeViewData missionBadgeViewData) {
        this.mState = missionBadgeViewData;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        // Property id 10 is the same id setVariable accepts.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        boolean isUnlocked;
        boolean isLocked;
        boolean isProgress;
        boolean isIconVisible;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the flags are cleared inside the lock, a setState that arrives during this
            // pass sets its bit on the fresh value and triggers another pass.
            this.mDirtyFlags = 0;
        }
        MissionBadgeViewData missionBadgeViewData = this.mState;
        // Bits 1 and 2 both force a recompute. Right after construction dirtyFlags is 2, and 2 & 3
        // = 2, so the visibilities are bound.
        long stateFlags = dirtyFlags & 3;
        if (stateFlags != 0) {
            if (missionBadgeViewData != null) {
                isUnlocked = missionBadgeViewData instanceof MissionBadgeViewData.Unlocked;
                isLocked = missionBadgeViewData instanceof MissionBadgeViewData.Locked;
                isProgress = missionBadgeViewData instanceof MissionBadgeViewData.Progress;
            } else {
                isProgress = false;
                isUnlocked = false;
                isLocked = false;
            }
            // The icon is shown for Locked, Progress and a null state, and hidden only for
            // Unlocked, where the animation is shown instead.
            isIconVisible = !isUnlocked;
        } else {
            isIconVisible = false;
            isUnlocked = false;
            isLocked = false;
            isProgress = false;
        }
        if (stateFlags != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.animationView, isUnlocked);
            ViewBindingAdapter.setVisibleOrGone(this.iconView, isIconVisible);
            ViewBindingAdapter.setVisibleOrGone(this.imageView, isLocked);
            ViewBindingAdapter.setVisibleOrGone(this.descriptionView, isProgress);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is enough because bit 2 alone recomputes everything
            // bit 1 would.
            this.mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any other variable id is rejected and leaves the state unchanged.
    if (variableId != 10) {
      return false;
    }
    setState((MissionBadgeViewData) variable);
    return true;
  }
}
