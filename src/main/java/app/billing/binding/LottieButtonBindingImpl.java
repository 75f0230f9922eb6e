/*
 * Concrete data binding for a button that shows either a static icon or a Lottie animation. Each
 * setter stores the new value, sets a dirty bit under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits and applies only the affected parts: bit 0x1
 * for the icon's click listener, bit 0x2 for the visibility pair, and bit 0x4 for both.
 */
package app.billing.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.text.ViewBindingAdapter;
import app.click.PositionClickListener;
import io.jallalio.neptune.R;

public final class LottieButtonBindingImpl extends LottieButtonBinding {

    /**
     * Starts with every bit set until invalidateAll() replaces it with 0x4.
     */
    public long mDirtyFlags = -1;

    public LottieButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: index 0 is the root FrameLayout, 1 the icon and 2 the animation.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LottieButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (LottieAnimationView) bindings[2]);
        icon.setTag(null);
        animation.setTag(null);

        ((FrameLayout) bindings[0]).setTag(null);

        // Tagging the root with this binding lets data binding find the binding from the view, and
        // invalidateAll then schedules the first full pass.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Variable 6 is visible and 11 the click listener.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) {
            setVisible((Boolean) variable);
        } else if (variableId == 11) {
            setClickListener((PositionClickListener) variable);
        } else {
            // Unknown ids return false, so the caller knows the variable was not handled here.
            return false;
        }
        return true;
    }

    /**
     * Sets bit 0x2. The visibility branches in executeBindings() run when bit 0x2 or bit 0x4 is set.
     */
    @Override
    public final void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);

        requestRebind();
    }

    @Override
    public final void setClickListener(PositionClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 appears only in mask 5 of executeBindings, so a new listener does not touch
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);

        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again and gets another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.clickListener;
        Boolean visible = this.visible;
        boolean nonEmptyAnimation = false;
        boolean nonEmptyIcon = false;

        if ((dirtyFlags & 6) != 0) {
            // safeUnbox turns a null visible into false, so null shows the icon and hides the
            // animation. With visible TRUE, nonEmptyAnimation is true and nonEmptyIcon false.
            nonEmptyAnimation = safeUnbox(visible);
            nonEmptyIcon = safeUnbox(!nonEmptyAnimation);
        }

        // Mask 5 is 0x1 | 0x4: the listener changed or a full invalidate is pending.
        if ((dirtyFlags & 5) != 0) {
            icon.setOnClickListener(clickListener);
        }

        // Mask 6 is 0x2 | 0x4. The two flags computed above are always opposite, so the icon and
        // the animation always get opposite states.
        if ((dirtyFlags & 6) != 0) {

            ViewBindingAdapter.setVisibleOrGone(this.icon, nonEmptyIcon);

            ViewBindingAdapter.setVisibleOrGone(this.animation, nonEmptyAnimation);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4. Both masks in executeBindings() include 0x4, so the next pass rebinds the listener
            // and both visibilities.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so this reports no change for any field.
        return false;
    }
}
