/*
 * Connects the card-details layout to ViewDataBinding. A static table names the included toolbar
 * layout and the ids of the views to find, mapBindings resolves them into a nine-slot array, and
 * the private constructor hands chosen slots to the base-class fields. A long of dirty bits
 * records pending work: bit 1 marks a change reported by the toolbar binding, bit 2 a full
 * invalidation. Each rebind clears the bits and forwards execution to the toolbar binding, since
 * this layout has no variables of its own.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.core.design.components.textfield.TextInput;

import views.ToolbarBinding;

public final class CardDetailsBindingImpl extends CardDetailsBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 1 the toolbar include, and 2 to 8 the views looked up by id
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                9);
        String[] layouts = new String[]{"toolbar"};
        // The include sits directly under the root (index 0), and its binding lands in slot 1.
        sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentScroll, 2);
        sViewsWithIds.put(R.id.cardLogo, 3);
        sViewsWithIds.put(R.id.cardNumberInputLayout, 4);
        sViewsWithIds.put(R.id.expirationDateAndSecurityCodeContainer, 5);
        sViewsWithIds.put(R.id.expirationDateLayout, 6);
        sViewsWithIds.put(R.id.securityCodeLayout, 7);
        sViewsWithIds.put(R.id.saveButton, 8);
    }

    public long dirtyFlags;

    public CardDetailsBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private CardDetailsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TextInput) bindings[4], (TextInput) bindings[6], (PrimaryButton) bindings[8], (TextInput) bindings[7], (ToolbarBinding) bindings[1]);
        // All bits are set here until invalidateAll, at the end of the constructor, narrows the
        // value to 2.
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        ViewDataBinding includedBinding = this.toolbarBinding;
        if (includedBinding != (ViewDataBinding) null) {
            // Links the toolbar binding to this one, so a rebind it requests is routed through
            // this binding.
            setContainedBinding(includedBinding);
        }

        // Stores this binding on the view under the dataBinding id, where DataBindingUtil looks it
        // up for an existing view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle as this binding.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation. The toolbar is invalidated too, then a single
            // rebind is requested.
            this.dirtyFlags = 2L;
        }

        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's bits are set or the toolbar has work. The lock is released
            // before the toolbar is asked.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, matching the count of 1 passed to the base
        // constructor.
        switch (localFieldId) {
            case 0:
                return this.onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarBinding(ToolbarBinding binding, int fieldId) {
        // Only field id 0 marks the toolbar dirty, by setting bit 1 and reporting a change. Any
        // other field id is ignored and reports none.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    public final void executeBindings() {
        synchronized (this) {
            // The bits are cleared without being read, because no view of this layout depends on
            // them. Only the toolbar's own bindings run.
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(this.toolbarBinding);
    }
}
