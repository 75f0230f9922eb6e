/*
 * Keeps the billing-address form's views and a BillingAddressViewModel in step in both directions.
 * Changes from the view model's observable fields, its state LiveData or the included toolbar
 * arrive in onFieldChange, which sets one bit per source in dirtyFlags. setViewModel and
 * invalidateAll set bits of their own, and executeBindings later takes and clears all pending bits
 * and refreshes only the views whose masks match. In the other direction, one
 * InverseBindingListener per text input copies that input's text into the matching view-model
 * field, and a click on the save button calls save on the view model. The flags are read and
 * written under a lock on the binding, and the toolbar binding is invalidated, checked and
 * executed alongside this one.
 */
package app.billing.binding

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callback.OnClickListener
import app.textfield.addTextChangedListener
import app.textfield.value
import views.ToolbarBinding
import com.google.android.material.appbar.AppBarLayout
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.core.design.components.textfield.TextInput
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel

/**
 * The array comes from mapBindings and holds 12 views by index: 0 is the root coordinator layout,
 * 1 the app bar, and 11 the toolbar binding included inside it. The remaining slots are the text
 * inputs and the save button handed to the superclass.
 */
class BillingAddressBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : BillingAddressBinding(bindingComponent, view, os[8] as TextInput?, os[5] as TextInput?, os[6] as TextInput?, os[7] as TextInput?, os[0] as CoordinatorLayout?, os[4] as TextInput?, os[2] as TextInput?, os[3] as TextInput?, os[9] as TextInput?, os[10] as PrimaryButton?, os[11] as ToolbarBinding?), OnClickListener.Listener {
    /**
     * Public entry point: maps the layout's tagged views into the 12-slot array, using sIncludes
     * to bind the toolbar include into slot 11.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, null))

    // Two-way bindings: write the text of each input back to the view model
    private val firstNameListener = object : InverseBindingListener {
        // Reads the input's current text and stores it in the view model's firstName field. If no
        // view model is bound yet, or the field is null, the text is dropped. It is attached to
        // text changes only during a full 0x1000 pass of executeBindings.
        override fun onChange() {
            val text = firstName.value
            val model = viewModel
            if (model != null) {
                val field = model.firstName
                if (field != null) {
                    field.set(text)
                }
            }
        }
    }

    /**
     * Same pattern as firstNameListener for the lastName field; the listeners below repeat it for
     * street, house number, postal code, city, country and phone.
     */
    private val lastNameListener = object : InverseBindingListener {
        override fun onChange() {
            val text = lastName.value
            val model = viewModel
            if (model != null) {
                val field = model.lastName
                if (field != null) {
                    field.set(text)
                }
            }
        }
    }

    private val streetListener = object : InverseBindingListener {
        override fun onChange() {
            val text = street.value
            val model = viewModel
            if (model != null) {
                val field = model.street
                if (field != null) {
                    field.set(text)
                }
            }
        }
    }

    private val houseNumberListener = object : InverseBindingListener {
        override fun onChange() {
            val text = houseNumber.value
            val model = viewModel
            if (model != null) {
                val field = model.houseNumber
                if (field != null) {
                    field.set(text)
                }
            }
        }
    }

    private val postalCodeListener = object : InverseBindingListener {
        override fun onChange() {
            val text = postalCode.value
            val model = viewModel
            if (model != null) {
                val field = model.postalCode
                if (field != null) {
                    field.set(text)
                }
            }
        }
    }

    private val cityListener = object : InverseBindingListener {
        override fun onChange() {
            val text = city.value
            val model = viewModel
            if (model != null) {
                val field = model.city
                if (field != null) {
                    field.set(text)
                }
            }
        }
    }

    private val countryListener = object : InverseBindingListener {
        override fun onChange() {
            val text = country.value
            val model = viewModel
            if (model != null) {
                val field = model.country
                if (field != null) {
                    field.set(text)
                }
            }
        }
    }

    private val phoneListener = object : InverseBindingListener {
        override fun onChange() {
            val text = phone.value
            val model = viewModel
            if (model != null) {
                val field = model.phone
                if (field != null) {
                    field.set(text)
                }
            }
        }
    }

    /**
     * Bit set of pending updates: 0x1 toolbar, 0x2 country, 0x4 lastName, 0x8 city, 0x10 street,
     * 0x20 state, 0x40 postalCode, 0x80 saveEnabled, 0x100 phone, 0x200 firstName, 0x400
     * houseNumber, 0x800 a newly set view model, and 0x1000 a full refresh. It starts with every
     * bit set, and the invalidateAll call in init narrows it to 0x1000.
     */
    private var dirtyFlags: Long = -1

    /**
     * Built with this binding as its listener and id 2, and handed to the save button only on a
     * full pass.
     */
    private val mCallback2: OnClickListener

    init {
        // Clears the tags that mapBindings used to locate each view.
        this.firstName.setTag(null)
        this.lastName.setTag(null)
        this.street.setTag(null)
        this.houseNumber.setTag(null)
        this.root.setTag(null)
        this.postalCode.setTag(null)
        this.city.setTag(null)
        this.country.setTag(null)
        (os[1] as AppBarLayout).setTag(null)
        this.phone.setTag(null)
        this.saveButton.setTag(null)
        // Makes the toolbar a child binding of this one.
        setContainedBinding(this.toolbar)
        // Lets the binding be looked up from its root view.
        view.setTag(R.id.dataBinding, this)
        mCallback2 = OnClickListener(this, 2)
        // Schedules the first full pass, which fills every view and attaches the listeners. It
        // must run after mCallback2 is assigned, because that pass hands mCallback2 to the save
        // button.
        invalidateAll()
    }

    /**
     * Assigns 0x1000 rather than ORing it in. Every field mask in executeBindings includes 0x1000,
     * so any bits dropped here are still covered. The one exception is 0x1, which the toolbar's
     * own invalidateAll below takes care of.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1000L
        }
        toolbar.invalidateAll()
        requestRebind()
    }


    /**
     * True while any bit is pending here or the toolbar has pending work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Forwards the owner to the toolbar as well; LiveData registrations such as the one for state
     * need an owner to be observed.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Dispatches by the local id passed to updateRegistration or updateLiveDataRegistration in
     * executeBindings, with 0 for the toolbar, so those ids must stay in step with this table.
     * Each handler returns true only for fieldId 0, which makes the base class schedule a rebind;
     * unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                onChangeToolbar(obj as ToolbarBinding?, fieldId)
            }
            1 -> {
                onChangeViewModelCountry(obj as ObservableField<*>?, fieldId)
            }
            2 -> {
                onChangeViewModelLastName(obj as ObservableField<*>?, fieldId)
            }
            3 -> {
                onChangeViewModelCity(obj as ObservableField<*>?, fieldId)
            }
            4 -> {
                onChangeViewModelStreet(obj as ObservableField<*>?, fieldId)
            }
            5 -> {
                onChangeViewModelState(obj as LiveData<*>?, fieldId)
            }
            6 -> {
                onChangeViewModelPostalCode(obj as ObservableField<*>?, fieldId)
            }
            7 -> {
                onChangeViewModelSaveEnabled(obj as ObservableBoolean?, fieldId)
            }
            8 -> {
                onChangeViewModelPhone(obj as ObservableField<*>?, fieldId)
            }
            9 -> {
                onChangeViewModelFirstName(obj as ObservableField<*>?, fieldId)
            }
            10 -> {
                onChangeViewModelHouseNumber(obj as ObservableField<*>?, fieldId)
            }
            else -> false
        }
    }

    /**
     * Sets bit 0x1, which no mask in executeBindings tests; the toolbar's own changes are applied
     * by executeBindingsOn at the end of that pass.
     */
    private fun onChangeToolbar(toolbarBinding: ToolbarBinding?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            true
        } else {
            false
        }
    }

    /**
     * Example for the handlers below: a change to country sets 0x2. In the next executeBindings,
     * 0x2 overlaps both 0x1ffe and 0x1802, so only the country input is re-read and refreshed
     * while every other field is skipped.
     */
    private fun onChangeViewModelCountry(viewModelCountry: ObservableField<*>?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewModelLastName(viewModelLastName: ObservableField<*>?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewModelCity(viewModelCity: ObservableField<*>?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewModelStreet(viewModelStreet: ObservableField<*>?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            true
        } else {
            false
        }
    }

    /**
     * Sets 0x20; the 0x1820 mask then recomputes both the inputs' enabled flag and the save
     * button's loading state.
     */
    private fun onChangeViewModelState(viewModelState: LiveData<*>?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewModelPostalCode(viewModelPostalCode: ObservableField<*>?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewModelSaveEnabled(viewModelSaveEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewModelPhone(viewModelPhone: ObservableField<*>?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewModelFirstName(viewModelFirstName: ObservableField<*>?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewModelHouseNumber(viewModelHouseNumber: ObservableField<*>?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            true
        } else {
            false
        }
    }

    /**
     * Bit 0x800 is in every field mask, so the next pass re-reads every field from the new model
     * and moves each registration onto it. The text listeners and the click callback are not
     * re-attached; they read viewModel at the moment they run.
     */
    override fun setViewModel(viewModel: BillingAddressViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }
        // property id of the view model variable
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 16 is the view model variable's id (see setViewModel).
        if (variableId != 16) return false
        // A non-null variable of another type passed under id 16 makes this cast throw
        // ClassCastException.
        setViewModel(variable as BillingAddressViewModel?)
        return true
    }

    /** The save button's click (source id 2): saves the form. */
    override fun _internalCallbackOnClick(sourceId: Int) {
        // Does nothing if no view model is set. sourceId is not checked, since the save button is
        // the only view this binding gives a click callback.
        viewModel?.save()
    }

    /**
     * Works in two phases. First it reads each value whose mask matches the pending bits into
     * locals and refreshes its registration. Then it pushes those locals into the views under the
     * same masks, so a field whose bits are clear is neither read nor written.
     */
    override fun executeBindings() {
        var viewModelCountryGet: String? = null
        var viewModelLastNameGet: String? = null
        var viewModelCityGet: String? = null
        var viewModelStreetGet: String? = null
        var viewModelPostalCodeGet: String? = null
        var viewModelPhoneGet: String? = null
        var viewModelFirstNameGet: String? = null
        var viewModelHouseNumberGet: String? = null
        var isSaveButtonEnabled: Boolean = false
        var areInputsEnabled: Boolean = false
        var isSaveButtonLoading: Boolean = false
        var viewModelCountry: ObservableField<String>? = null
        var viewModelLastName: ObservableField<String>? = null
        var viewModelCity: ObservableField<String>? = null
        var viewModelStreet: ObservableField<String>? = null
        var viewModelState: MutableLiveData<BillingAddressViewModel.ViewState>? = null
        var viewModelPostalCode: ObservableField<String>? = null
        var viewModelSaveEnabled: ObservableBoolean? = null
        var viewModelPhone: ObservableField<String>? = null
        var viewModelFirstName: ObservableField<String>? = null
        var viewModelHouseNumber: ObservableField<String>? = null
        var dirtyFlags: Long
        // Takes and clears the bits under the lock; a change that arrives while this pass runs
        // sets a fresh bit and stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val model = this.viewModel
        // 0x1ffe covers every bit except the toolbar's 0x1, so when only the toolbar changed, all
        // reads here are skipped.
        if (dirtyFlags and 0x1ffeL != 0L) {
            if (dirtyFlags and 0x1802L != 0L) {
                if (model != null) {
                    viewModelCountry = model.country
                }
                // Re-registers under id 1 so later country changes reach onFieldChange. With no
                // model the field stays null, and the registration is cleared instead.
                updateRegistration(1, viewModelCountry)
                viewModelCountryGet = if (viewModelCountry != null) viewModelCountry.get() else null
            }
            if (dirtyFlags and 0x1804L != 0L) {
                if (model != null) {
                    viewModelLastName = model.lastName
                }
                updateRegistration(2, viewModelLastName)
                viewModelLastNameGet = if (viewModelLastName != null) viewModelLastName.get() else null
            }
            if (dirtyFlags and 0x1808L != 0L) {
                if (model != null) {
                    viewModelCity = model.city
                }
                updateRegistration(3, viewModelCity)
                viewModelCityGet = if (viewModelCity != null) viewModelCity.get() else null
            }
            if (dirtyFlags and 0x1810L != 0L) {
                if (model != null) {
                    viewModelStreet = model.street
                }
                updateRegistration(4, viewModelStreet)
                viewModelStreetGet = if (viewModelStreet != null) viewModelStreet.get() else null
            }
            if (dirtyFlags and 0x1820L != 0L) {
                if (model != null) {
                    viewModelState = model.state
                }
                // The LiveData is observed through the lifecycle owner given to setLifecycleOwner.
                updateLiveDataRegistration(5, viewModelState)
                val viewModelStateValue = if (viewModelState != null) viewModelState.value else null
                // Inputs are editable only in Idle, and the button shows loading only in Loading;
                // any other state or a null value leaves both false. For example, Loading gives
                // areInputsEnabled false and isSaveButtonLoading true.
                areInputsEnabled = viewModelStateValue is BillingAddressViewModel.ViewState.Idle
                isSaveButtonLoading = viewModelStateValue is BillingAddressViewModel.ViewState.Loading
            }
            if (dirtyFlags and 0x1840L != 0L) {
                if (model != null) {
                    viewModelPostalCode = model.postalCode
                }
                updateRegistration(6, viewModelPostalCode)
                viewModelPostalCodeGet = if (viewModelPostalCode != null) viewModelPostalCode.get() else null
            }
            if (dirtyFlags and 0x1880L != 0L) {
                if (model != null) {
                    viewModelSaveEnabled = model.saveEnabled
                }
                updateRegistration(7, viewModelSaveEnabled)
                // A missing model or field leaves the save button disabled.
                isSaveButtonEnabled = if (viewModelSaveEnabled != null) viewModelSaveEnabled.get() else false
            }
            if (dirtyFlags and 0x1900L != 0L) {
                if (model != null) {
                    viewModelPhone = model.phone
                }
                updateRegistration(8, viewModelPhone)
                viewModelPhoneGet = if (viewModelPhone != null) viewModelPhone.get() else null
            }
            if (dirtyFlags and 0x1a00L != 0L) {
                if (model != null) {
                    viewModelFirstName = model.firstName
                }
                updateRegistration(9, viewModelFirstName)
                viewModelFirstNameGet = if (viewModelFirstName != null) viewModelFirstName.get() else null
            }
            if (dirtyFlags and 0x1c00L != 0L) {
                if (model != null) {
                    viewModelHouseNumber = model.houseNumber
                }
                updateRegistration(10, viewModelHouseNumber)
                viewModelHouseNumberGet = if (viewModelHouseNumber != null) viewModelHouseNumber.get() else null
            }
        }
        // All eight inputs share one enabled flag, and the button's loading indicator changes only
        // together with it under the state mask.
        if (dirtyFlags and 0x1820L != 0L) {
            this.firstName.isEnabled = areInputsEnabled
            this.lastName.isEnabled = areInputsEnabled
            this.street.isEnabled = areInputsEnabled
            this.houseNumber.isEnabled = areInputsEnabled
            this.postalCode.isEnabled = areInputsEnabled
            this.city.isEnabled = areInputsEnabled
            this.country.isEnabled = areInputsEnabled
            this.phone.isEnabled = areInputsEnabled
            this.saveButton.setLoading(isSaveButtonLoading)
        }
        if (dirtyFlags and 0x1a00L != 0L) {
            this.firstName.value = viewModelFirstNameGet
        }
        // Only a pass that follows invalidateAll reaches this block, which attaches the eight
        // inverse listeners and the click callback.
        if (dirtyFlags and 0x1000L != 0L) {
            this.firstName.addTextChangedListener(firstNameListener)
            this.lastName.addTextChangedListener(lastNameListener)
            this.street.addTextChangedListener(streetListener)
            this.houseNumber.addTextChangedListener(houseNumberListener)
            this.postalCode.addTextChangedListener(postalCodeListener)
            this.city.addTextChangedListener(cityListener)
            this.country.addTextChangedListener(countryListener)
            this.phone.addTextChangedListener(phoneListener)
            this.saveButton.setOnClickListener(mCallback2)
        }
        if (dirtyFlags and 0x1804L != 0L) {
            this.lastName.value = viewModelLastNameGet
        }
        if (dirtyFlags and 0x1810L != 0L) {
            this.street.value = viewModelStreetGet
        }
        if (dirtyFlags and 0x1c00L != 0L) {
            this.houseNumber.value = viewModelHouseNumberGet
        }
        if (dirtyFlags and 0x1840L != 0L) {
            this.postalCode.value = viewModelPostalCodeGet
        }
        if (dirtyFlags and 0x1808L != 0L) {
            this.city.value = viewModelCityGet
        }
        if (dirtyFlags and 0x1802L != 0L) {
            this.country.value = viewModelCountryGet
        }
        if (dirtyFlags and 0x1900L != 0L) {
            this.phone.value = viewModelPhoneGet
        }
        if (dirtyFlags and 0x1880L != 0L) {
            this.saveButton.isEnabled = isSaveButtonEnabled
        }
        // Runs the toolbar's own pending bindings last, including any marked by its 0x1 change.
        executeBindingsOn(this.toolbar)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(12)
        init {
            // Tells mapBindings that view 1 holds an include tagged "toolbar", bound from
            // R.layout.toolbar into slot 11.
            sIncludes.setIncludes(1, arrayOf("toolbar"), intArrayOf(11), intArrayOf(R.layout.toolbar))
        }

    }

}
