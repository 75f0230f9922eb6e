/*
 * Binds a form layout whose root constraint layout holds a scroll view, title, description, two
 * text inputs, a primary button and an included toolbar. The static tables map each view id to a
 * slot in the array that mapBindings fills, and the private constructor casts those slots into the
 * parent's fields. No variables are bound, so the binding work is only clearing dirty bits and
 * forwarding each call to the toolbar binding.
 */
package accountprivacy.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.core.design.components.textfield.TextInput;
import views.ToolbarBinding;

public final class TextInputFormBindingImpl extends TextInputFormBinding  {

	/**
	 * 8 is the size of the bindings array: slot 0 is the root, slot 1 the toolbar and slots 2 to 7
	 * the views in VIEW_IDS, matching the 8 passed to mapBindings.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
	public static final SparseIntArray VIEW_IDS;
	static {
		// the toolbar layout is included at binding index 1
		String[] includedNames = {"toolbar"};
		INCLUDES.setIncludes(0, includedNames, new int[] {1}, new int[] {R.layout.toolbar});
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.contentScroll, 2);
		VIEW_IDS.put(R.id.title, 3);
		VIEW_IDS.put(R.id.description, 4);
		VIEW_IDS.put(R.id.firstNameInput, 5);
		VIEW_IDS.put(R.id.lastNameInput, 6);
		VIEW_IDS.put(R.id.saveButton, 7);
	}
	/**
	 * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
	 */
	public long dirtyFlags = -1L;

	public TextInputFormBindingImpl(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
	}
	private TextInputFormBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root
				, (NestedScrollView) bindings[2], (TextInput) bindings[5], (TextInput) bindings[6], (ConstraintLayout) bindings[0], (PrimaryButton) bindings[7], (ToolbarBinding) bindings[1]);
		// Clears the root's layout tag once it has been mapped into slot 0.
		this.contentLayout.setTag(null);
		ViewDataBinding binding = this.includedToolbar;
		if (binding != null) {
			// Registers the toolbar as a contained binding so its rebind requests are routed
			// through this binding.
			setContainedBinding(binding);
		}
		root.setTag(R.id.dataBinding, this);
		// Runs last because it calls into includedToolbar, which must already be assigned.
		invalidateAll();
	}
	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		// Returns false for every id because the layout declares no variables, telling the caller
		// the value was not taken.
		return false;
	}
	@Override
	public final void executeBindings() {
		synchronized(this) {
				this.dirtyFlags = 0L;
		}
		// Clearing the flags before the toolbar runs means a change arriving during its bindings
		// sets a fresh bit instead of being wiped.
		executeBindingsOn(this.includedToolbar);
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// Work still pending in the toolbar counts as pending here even when this binding's own
		// flags are 0.
		if (this.includedToolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// Replaces all flags with 0x2, a bit distinct from the 0x1 that onFieldChange sets for the
				// toolbar.
				this.dirtyFlags = 0x2L;
		}
		this.includedToolbar.invalidateAll();
			requestRebind();
	}
	@Override
	public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.includedToolbar.setLifecycleOwner(lifecycleOwner);
	}
	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// only the included toolbar (local field 0) is observed
		switch (localFieldId) { 
			case 0: {
				// Field id 0 reports a change to any property of the toolbar; other ids return
				// false and mark nothing dirty.
				if (fieldId == 0) {
					synchronized(this) {
							this.dirtyFlags |= 0x1L;
					}
					return true;
				}
				return false;
			}
		}
		return false;
	}
}
