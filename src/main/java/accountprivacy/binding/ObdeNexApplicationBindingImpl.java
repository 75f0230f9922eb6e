/*
 * Concrete binding for the ObdeNexApplicationBinding layout. mapBindings collects the views into
 * twelve slots, the private constructor hands them to the base class, and a full binding pass
 * attaches three click listeners and fills four bullet texts from string resources. Clicks return
 * through onItemClick by source id and post an Event on the view model's events holder, choosing
 * the booking URL resource by app environment. mDirtyFlags, guarded by synchronizing on this,
 * records pending work. The toolbar is a child binding that receives lifecycle, invalidation and
 * execution passes from this one.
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
import io.jallalio.neptune.feature.customer.scene.disabilitystatusapplication.ObdeNexApplicationViewModel;
import ui.listener.ItemClickListener;
import app.ui.text.TextViewsKt;
import views.ToolbarBinding;

public final class ObdeNexApplicationBindingImpl extends ObdeNexApplicationBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Describes the one include at the layout root, index 0: the toolbar layout, whose binding
     * mapBindings puts into slot 8 of the twelve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag: contentScroll goes to slot 9, separator to
     * slot 10 and disclaimer to slot 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        String[] includeLayouts = { "toolbar" };
        int[] includeIds = { 8 };
        int[] includeLayoutResources = { R.layout.toolbar };
        sIncludes.setIncludes(0, includeLayouts, includeIds, includeLayoutResources);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentScroll, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.disclaimer, 11);
    }
    /**
     * Bit 0x1 means the toolbar binding changed, 0x2 means the view model was set, and 0x4 means a
     * full rebind. The initial -1 sets every bit until the constructor's invalidateAll replaces it
     * with 0x4. Within this class it is read and written inside synchronized(this).
     */
    public long mDirtyFlags = -1;
    /**
     * All three listeners call back into this binding. The number given to each is the source id
     * onItemClick switches on: 1 for the title, 2 for the bullet intro and 3 for the submit
     * button, as executeBindings attaches them.
     */
    public final ItemClickListener mCallback3;
    public final ItemClickListener mCallback1;
    public final ItemClickListener mCallback2;

    public ObdeNexApplicationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns a 12-element array, filled from
        // binding tags, the include table and sViewsWithIds; the slot numbers must match the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ObdeNexApplicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, 1 and 3 to 5 the bullet points, 2 the title, 6 the
        // bullet intro, 7 the submit button, 8 the toolbar binding, 9 the scroll view and 11 the
        // disclaimer view, which becomes introText.
        super(bindingComponent, root,
            (PrimaryButton) bindings[7],
            (NestedScrollView) bindings[9],
            (TextView) bindings[2],
            (TextView) bindings[11],
            (TextView) bindings[6],
            (ConstraintLayout) bindings[0],
            (TextView) bindings[1],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[5],
            (ToolbarBinding) bindings[8]);
        // Clears the binding tags that mapBindings has already consumed; views found through
        // sViewsWithIds are left untouched.
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.bulletIntro.setTag(null);
        this.bulletLayout.setTag(null);
        this.bulletPoint01.setTag(null);
        this.bulletPoint02.setTag(null);
        this.bulletPoint03.setTag(null);
        this.bulletPoint04.setTag(null);
        // Registers the toolbar as a child binding contained in this one.
        setContainedBinding(this.includedToolbar);
        // Tagging the root lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        // Created after the super call because each listener needs this as its callback; all three
        // exist before invalidateAll schedules the first pass that attaches them.
        this.mCallback3 = new ItemClickListener(this, 3);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback2 = new ItemClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings attaches the listeners and texts.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 16 is the property id of the view model, as setViewModel notifies it.
        if (variableId == 16) {
            // The cast throws ClassCastException if a value of another type is passed under id 16.
            setViewModel((ObdeNexApplicationViewModel) variable);
            return true;
        }
        // Any other id is not a variable of this layout, and false tells the caller nothing was
        // set.
        return false;
    }

    @Override
    public final void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner makes the toolbar's own observers follow the same lifecycle as this
        // binding.
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable ObdeNexApplicationViewModel viewModel) {
        // Click handlers read this field when a click happens, so a new view model takes effect
        // without re-attaching listeners; executeBindings acts only on bit 0x4.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 16, then schedules a rebind; with only 0x2 set, that pass
        // does nothing here except run the toolbar's bindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar, the single field counted in the base constructor;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(ToolbarBinding IncludedToolbar, int fieldId) {
        // Field id 0 means every property of the toolbar may have changed. Bit 0x1 keeps
        // hasPendingBindings true until the next executeBindings clears it, and returning true
        // makes the base class request a rebind.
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
        // Source ids come from the three ItemClickListener constructors; an id without a case is
        // ignored.
        switch(sourceId) {
            case 1: {
                ObdeNexApplicationViewModel viewModel = this.viewModel;
                // A click that arrives before a view model is set, or after null was set, is
                // dropped.
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.getEvents().setValue(new Event<>(ObdeNexApplicationViewModel.Action.LinkAction.Directions.INSTANCE, false));
                }
                break;
            }
            case 2: {
                ObdeNexApplicationViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.getEvents().setValue(new Event<>(ObdeNexApplicationViewModel.Action.LinkAction.MoreInformation.INSTANCE, false));
                }
                break;
            }
            case 3: {
                ObdeNexApplicationViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    // Example: when getAppEnvironment() returns AppEnvironment.Prd, the _prd
                    // booking URL resource is chosen; any other value selects the _devInt
                    // resource.
                    int bookingUrlRes = viewModel.getVersionConfig().getAppEnvironment() == AppEnvironment.Prd
                            ? R.string.profileAccessibilitySettings_obdeNexApplication_bookingUrl_prd
                            : R.string.profileAccessibilitySettings_obdeNexApplication_bookingUrl_devInt;
                    // The action carries the string resource id, not the resolved URL text.
                    viewModel.getEvents().setValue(new Event<>(new ObdeNexApplicationViewModel.Action.OpenBookingPage(bookingUrlRes), false));
                }
                break;
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listeners and texts; bits 0x1 and 0x2 alone skip
        // this block, because nothing in it reads the view model.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback1);
            this.bulletIntro.setOnClickListener(mCallback2);
            // The four bullet texts are fixed string resources, resolved through each view's own
            // Resources when the full pass runs.
            TextViewsKt.setStringText(this.bulletPoint01, this.bulletPoint01.getResources().getString(R.string.profileAccessibilitySettings_obdeNexApplication_bulletPoint01_description_android));
            TextViewsKt.setStringText(this.bulletPoint02, this.bulletPoint02.getResources().getString(R.string.profileAccessibilitySettings_obdeNexApplication_bulletPoint02_description_android));
            TextViewsKt.setStringText(this.bulletPoint03, this.bulletPoint03.getResources().getString(R.string.profileAccessibilitySettings_obdeNexApplication_bulletPoint03_description_android));
            TextViewsKt.setStringText(this.bulletPoint04, this.bulletPoint04.getResources().getString(R.string.profileAccessibilitySettings_obdeNexApplication_bulletPoint04_description_android));
        }
        // The toolbar's pending bindings run on every pass, whatever bits were set.
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit of this binding is set; otherwise the answer depends on the
            // toolbar.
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
                // Assigned rather than OR-ed: 0x4 covers all work done here, so earlier 0x1 and
                // 0x2 bits can be dropped.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes the toolbar rebind fully in the same pass.
        this.includedToolbar.invalidateAll();
        super.requestRebind();
    }

}
