/*
 * Concrete binding for the ObdeNexRenewalBinding layout. mapBindings gathers the views into eleven
 * slots for the base constructor, and a full binding pass fills four bullet texts and attaches two
 * click listeners. Those listeners call onItemClick, which posts an Event on the view model's
 * actions holder, choosing the upload form URL resource by app environment. mDirtyFlags, guarded
 * by synchronizing on this, tracks pending work. The included toolbar is a child binding that gets
 * this binding's lifecycle owner, invalidations and execution passes.
 */
package accountprivacy.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.util.event.Event;
import io.jallalio.neptune.R;
import io.jallalio.neptune.contract.model.AppEnvironment;
import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.feature.customer.scene.disabilitystatusrenewal.ObdeNexRenewalViewModel;
import ui.listener.ItemClickListener;
import app.ui.text.TextViewsKt;
import views.ToolbarBinding;

public final class ObdeNexRenewalBindingImpl extends ObdeNexRenewalBinding implements ItemClickListener.ItemClickCallback {

    /**
     * The one include at root index 0 is the toolbar layout, whose binding fills slot 7 of eleven.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id: contentScroll to slot 8, separator to slot 9 and disclaimer to slot 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        String[] includeLayouts = { "toolbar" };
        int[] includeIds = { 7 };
        int[] includeLayoutResources = { R.layout.toolbar };
        sIncludes.setIncludes(0, includeLayouts, includeIds, includeLayoutResources);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentScroll, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.disclaimer, 10);
    }
    /**
     * 0x1 marks a toolbar change, 0x2 a new view model and 0x4 a full rebind. The starting value
     * -1 has every bit set until the constructor's invalidateAll stores 0x4.
     */
    public long mDirtyFlags = -1;
    /**
     * Source id 1 is attached to introText and id 2 to the submit button; onItemClick switches on
     * these numbers.
     */
    public final ItemClickListener mCallback1;
    public final ItemClickListener mCallback2;

    public ObdeNexRenewalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 11 must match the slot numbers used by the include table, sViewsWithIds
        // and the private constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ObdeNexRenewalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, 1 to 4 the bullet points, 5 the intro text, 6 the
        // submit button, 7 the toolbar binding, 8 the scroll view and 10 the disclaimer view,
        // which becomes titleText.
        super(bindingComponent, root,
            (NestedScrollView) bindings[8],
            (TextView) bindings[10],
            (TextView) bindings[5],
            (ConstraintLayout) bindings[0],
            (TextView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (ToolbarBinding) bindings[7],
            (PrimaryButton) bindings[6]);
        // Removes binding tags that mapBindings already used; titleText and contentScroll were
        // found by id and are not touched.
        this.introText.setTag(null);
        this.bulletLayout.setTag(null);
        this.bulletPoint01.setTag(null);
        this.bulletPoint02.setTag(null);
        this.bulletPoint03.setTag(null);
        this.bulletPoint04.setTag(null);
        // Registers the toolbar binding as contained in this one.
        setContainedBinding(this.includedToolbar);
        this.submitButton.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback2 = new ItemClickListener(this, 2);
        // Marks a full rebind, so the first executeBindings fills the texts and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 16 is the property id of the view model, as setViewModel notifies it.
        if (variableId == 16) {
            // Throws ClassCastException if the value under id 16 is not an
            // ObdeNexRenewalViewModel.
            setViewModel((ObdeNexRenewalViewModel) variable);
            return true;
        }
        // Returning false reports that the id names no variable of this layout.
        return false;
    }

    @Override
    public final void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar's observers on the same lifecycle owner as this binding.
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable ObdeNexRenewalViewModel viewModel) {
        // The click handlers read this field at click time, so replacing the view model needs no
        // re-attachment of listeners.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The rebind scheduled after this notification finds only 0x2 set, so it skips the full
        // block and runs just the toolbar's bindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(ToolbarBinding IncludedToolbar, int fieldId) {
        // Field id 0 signals that all of the toolbar's properties may have changed. Setting 0x1
        // and returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Unknown source ids fall through without effect.
        switch(sourceId) {
            case 1: {
                ObdeNexRenewalViewModel viewModel = this.viewModel;
                // Clicks with no view model set are ignored.
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.getActions().setValue(new Event<>(ObdeNexRenewalViewModel.Action.UrlAction.MoreInformation.INSTANCE, false));
                }
                break;
            }
            case 2: {
                ObdeNexRenewalViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    // Example: AppEnvironment.Prd selects the _prd upload form URL resource, and
                    // any other environment selects _devInt; the action receives the resource id.
                    viewModel.getActions().setValue(new Event<>(new ObdeNexRenewalViewModel.Action.UrlAction.UploadForm(
                            viewModel.getVersionConfig().getAppEnvironment() == AppEnvironment.Prd
                            ? R.string.profileAccessibilitySettings_obdeNexRenewal_uploadFormUrl_prd
                            : R.string.profileAccessibilitySettings_obdeNexRenewal_uploadFormUrl_devInt), false));
                }
                break;
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset under the lock, so changes made during the pass schedule a new
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits 0x1 and 0x2 alone skip this block, because the texts and listeners set here do not
        // depend on the view model.
        if ((dirtyFlags & 0x4L) != 0) {
            this.introText.setOnClickListener(mCallback1);
            TextViewsKt.setStringText(this.bulletPoint01, this.bulletPoint01.getResources().getString(R.string.profileAccessibilitySettings_obdeNexRenewal_bulletPoint01_description));
            TextViewsKt.setStringText(this.bulletPoint02, this.bulletPoint02.getResources().getString(R.string.profileAccessibilitySettings_obdeNexRenewal_bulletPoint02_description));
            TextViewsKt.setStringText(this.bulletPoint03, this.bulletPoint03.getResources().getString(R.string.profileAccessibilitySettings_obdeNexRenewal_bulletPoint03_description));
            TextViewsKt.setStringText(this.bulletPoint04, this.bulletPoint04.getResources().getString(R.string.profileAccessibilitySettings_obdeNexRenewal_bulletPoint04_description));
            this.submitButton.setOnClickListener(mCallback2);
        }
        // Runs the toolbar's bindings on every pass.
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding has any dirty bit; otherwise the toolbar decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, because 0x4 already implies all the work that 0x1 and 0x2
                // would request.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so the toolbar also rebinds fully on the next pass.
        this.includedToolbar.invalidateAll();
        super.requestRebind();
    }

}
