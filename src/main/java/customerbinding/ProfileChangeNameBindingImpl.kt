package customerbinding

import accountprivacy.binding.TextInputFormBinding
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.core.design.components.textfield.TextInput
import views.ToolbarBinding

/**
 * The change-name screen's binding (layout profile_change_name_fragment), which the customer module's
 * mapper names and no file held: the form has no variables, so it only binds the included toolbar.
 * Slot 0 is the root, slot 1 the toolbar include, slots 2 to 6 the views found by id.
 */
class ProfileChangeNameBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : TextInputFormBinding(
    component, root,
    bindings[2] as NestedScrollView,
    bindings[4] as TextInput,
    bindings[5] as TextInput,
    bindings[3] as ConstraintLayout,
    bindings[6] as PrimaryButton,
    bindings[1] as ToolbarBinding,
) {
    private var dirtyFlags: Long = -1L

    init {
        (bindings[0] as View).setTag(null)
        setContainedBinding(includedToolbar)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 7, includes, viewsWithIds))

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1L }
        includedToolbar.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        return includedToolbar.hasPendingBindings()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedToolbar.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        executeBindingsOn(includedToolbar)
    }

    companion object {
        private val includes = ViewDataBinding.IncludedLayouts(7).apply {
            setIncludes(0, arrayOf("toolbar"), intArrayOf(1), intArrayOf(R.layout.toolbar))
        }
        private val viewsWithIds = SparseIntArray().apply {
            put(R.id.contentScroll, 2)
            put(R.id.contentLayout, 3)
            put(R.id.firstInput, 4)
            put(R.id.secondInput, 5)
            put(R.id.submitButton, 6)
        }
    }
}
