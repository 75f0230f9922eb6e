/*
 * Concrete onboarding binding that resolves six views from the inflated root and installs two
 * OnboardingClickListener instances on the primary and secondary buttons. Views with ids are
 * placed via sViewsWithIds; root, secondary and primary fill slots 0 to 2. Dirty bit 0x2 means
 * listeners need attaching and 0x1 means the view model changed. executeBindings snapshots and
 * clears the bits under the lock, then attaches listeners when 0x2 was set, which the constructor
 * arranges through invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import app.onboarding.click.OnboardingClickListener;

import io.jallalio.neptune.R;

public final class OnboardingBindingImpl extends OnboardingBinding implements OnboardingClickListener.OnboardingHost {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 here, so mapBindings is asked for 6 slots, root at slot 0.
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.pageIndicator, 5);
    }
    public final OnboardingClickListener mCallback5;
    public final OnboardingClickListener mCallback6;

    public OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (io.jallalio.neptune.feature.onboarding.view.RoundExpandablePrimaryButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (io.jallalio.neptune.feature.onboarding.view.PageIndicatorView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        this.primaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new OnboardingClickListener(this, 2);
        mCallback6 = new OnboardingClickListener(this, 1);
        // Runs after the listeners exist, because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with just 0x2, so the next pass attaches listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps other pending bits intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy and clear under the lock so changes made during binding set fresh bits for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A viewModel change alone (0x1) does not reattach the listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnButtonClickListener(mCallback5);
            this.secondaryButton.setOnClickListener(mCallback6);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
