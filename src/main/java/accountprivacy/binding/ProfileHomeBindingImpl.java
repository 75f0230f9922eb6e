package accountprivacy.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.views.ToolbarBinding;
import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.button.PrimaryButton;
import io.jallalio.neptune.core.design.components.textfield.TextInput;

/**
 * Binding for a layout with an included toolbar; it forwards invalidation, pending-change checks
 * and the lifecycle owner to that child binding.
 */
public final class ProfileHomeBindingImpl extends TextInputFormBinding  {

	public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
	public static final SparseIntArray VIEW_IDS;
	static {
		// the toolbar layout is included at binding index 1
		String[] includedNames = {"toolbar"};
		INCLUDES.a(0, new int[] {1}, new int[] {R.layout.toolbar}, includedNames);
		// Views with ids but no expressions take slots 2 to 7; the constructor casts bindings[2]
		// to bindings[7] by these indices, so any renumbering here must be mirrored there.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.contentScroll, 2);
		VIEW_IDS.put(R.id.title, 3);
		VIEW_IDS.put(R.id.description, 4);
		VIEW_IDS.put(R.id.firstNameInput, 5);
		VIEW_IDS.put(R.id.lastNameInput, 6);
		VIEW_IDS.put(R.id.saveButton, 7);
	}
	/**
	 * All bits set, so everything counts as dirty until o() replaces the flags.
	 */
	public long dirtyFlags = -1L;

	public ProfileHomeBindingImpl(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
	}
	private ProfileHomeBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root
				, (NestedScrollView) bindings[2], (TextInput) bindings[5], (TextInput) bindings[6], (ConstraintLayout) bindings[0], (PrimaryButton) bindings[7], (ToolbarBinding) bindings[1]);
		this.rootLayout.setTag(null);
		ViewDataBinding binding = this.toolbarBinding;
		if (binding != null) {
			binding.k = this;
		}
		// Lookups of R.id.dataBinding on the root return this binding.
		root.setTag(R.id.dataBinding, this);
		// Runs last because it calls into toolbarBinding, which must already be assigned.
		o();
	}
	@Override
	public final void j() {
		synchronized(this) {
				this.dirtyFlags = 0L;
		}
		this.toolbarBinding.k();
	}
	@Override
	public final boolean n() {
		synchronized(this) {
			// Pending work exists if this binding or the included toolbar has any dirty bit.
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (this.toolbarBinding.n()) {
			return true;
		}
		return false;
	}
	@Override
	public final void o() {
		synchronized(this) {
				// Replaces all flags with 0x2, a bit distinct from the 0x1 that v sets for the
				// toolbar.
				this.dirtyFlags = 0x2L;
		}
		this.toolbarBinding.o();
			x();
	}
	@Override
	public final void D(final LifecycleOwner lifecycleOwner) {
		// The included toolbar gets the same lifecycle owner as this binding.
		super.D(lifecycleOwner);
		this.toolbarBinding.D(lifecycleOwner);
	}
	@Override
	public final boolean v(final int localFieldId, final int fieldId, final Object object) {
		// only the included toolbar (local field 0) is observed
		switch (localFieldId) { 
			case 0: {
				// Only field id 0 marks this binding dirty; other ids report the change as
				// unhandled.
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
