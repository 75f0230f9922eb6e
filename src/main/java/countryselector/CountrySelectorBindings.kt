/*
 * Defines bindings for the country selector's six layouts, all built on one base whose data
 * binding hooks do nothing because the layouts bind no variables. Each binding tags its root view
 * with itself and looks its views up by id once, when it is constructed. The fragment binding
 * groups its toolbar views into a nested holder and offers a static bind that uses the default
 * component.
 */
package countryselector

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.recyclerview.IndexFastScrollRecyclerView
import io.jallalio.neptune.shared.customer.phone.number.scene.lormetro.LormeTro

/**
 * The country selector's six layout bindings (made by the module's DataBinderMapperImpl, read by
 * their users). The layouts bind no variables: each binding only holds its views.
 */
abstract class ViewsBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    init {
        // With this tag the data binding library can return this object for the root view later.
        root.setTag(R.id.dataBinding, this)
    }

    /**
     * Nothing is ever pending. Invalidating and executing have no work, setVariable rejects every
     * id and no field change is handled.
     */
    override fun invalidateAll() {}

    override fun hasPendingBindings() = false

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {}
}

class CountrySelectorFragmentBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    val toolbarLayout = ToolbarLayout(root)
    /**
     * Each lookup is assigned to a non-null property, so a layout lacking one of these ids makes
     * construction throw.
     */
    val recyclerView: IndexFastScrollRecyclerView = root.findViewById(R.id.recyclerView)
    val lormeTro: LormeTro = root.findViewById(R.id.lormeTro)

    /**
     * The toolbar and its title are found from the same root as the other views.
     */
    class ToolbarLayout(root: View) {
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
        val toolbarTitle: TextView = root.findViewById(R.id.toolbarTitle)
    }

    companion object {
        /**
         * JvmStatic makes bind callable from Java as a static method.
         */
        @JvmStatic
        fun bind(view: View) = CountrySelectorFragmentBinding(DataBindingUtil.getDefaultComponent(), view)
    }
}

/**
 * This binding and the other bindings without a body have no view fields, only the root held by
 * the base binding.
 */
class CountrySelectorCountryBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root)

class CountrySelectorCurrentCountryBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root)

class StickyIndexLayoutBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    val index: TextView = root.findViewById(R.id.index)
    val indexContainer: ViewGroup = root.findViewById(R.id.indexContainer)
    val indexList: RecyclerView = root.findViewById(R.id.indexList)
}

class StickyIndexRowHeaderLayoutBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root)

class StickyIndexRowLayoutBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root)
