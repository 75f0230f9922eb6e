/*
 * Binds the profile home layout to a ProfileHomeViewModel. It maps the layout's views into typed
 * fields, turns the viewState LiveData into texts and visibilities, and turns clicks into
 * Event-wrapped effects posted to the view model's effects. Each kind of change sets a bit in
 * mDirtyFlags and asks for a rebind: setting the view model, a viewState emission, a toolbar
 * change, or invalidateAll. executeBindings takes and clears those bits under the lock, redraws
 * only the parts they cover, then binds the included toolbar. Clicks go through OnClickListener
 * instances that call _internalCallbackOnClick with their own id.
 */
package accountprivacy.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ui.text.ViewBindingAdapter
import callback.OnClickListener
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.textview.TwoLineGuider
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeViewModel
import androidx.databinding.adapters.TextViewBindingAdapter
import views.ToolbarBinding

/**
 * The bindings indexes come from the layout mapping. Slots 0 to 12 hold tagged views and the
 * toolbar include, and slots 13 onward come from sViewsWithIds; of those, only slot 13 reaches a
 * field.
 */
class ProfileHomeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ProfileHomeBinding(
    bindingComponent, root,
    bindings[9] as TwoLineGuider,
    bindings[8] as TwoLineGuider,
    bindings[13] as NestedScrollView,
    bindings[4] as ConstraintLayout,
    bindings[6] as TextView,
    bindings[7] as TextView,
    bindings[5] as TextView,
    bindings[10] as TwoLineGuider,
    bindings[1] as TwoLineGuider,
    bindings[2] as ConstraintLayout,
    bindings[3] as TextView,
    bindings[0] as ConstraintLayout,
    bindings[11] as Button,
    bindings[12] as ToolbarBinding
), OnClickListener.Listener {

    /**
     * Pending-change bits are 0x1 for a toolbar change, 0x2 for a viewState emission, 0x4 for a
     * new view model and 0x8 for full invalidation. The field starts at -1 (every bit set) until
     * init calls invalidateAll, which replaces it with 8.
     */
    var mDirtyFlags = -1L

    /**
     * Each callback carries the id that _internalCallbackOnClick switches on. executeBindings
     * attaches the callbacks to views only when bit 0x8 is set.
     */
    val mCallback5: OnClickListener
    val mCallback3: OnClickListener
    val mCallback6: OnClickListener
    val mCallback4: OnClickListener
    val mCallback2: OnClickListener
    val mCallback7: OnClickListener
    val mCallback1: OnClickListener

    /**
     * mapBindings walks root and fills a 21-slot array using sIncludes and sViewsWithIds, and the
     * private constructor casts those slots into the superclass fields.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds))

    init {
        // Tags are cleared here, after mapBindings has already used them to locate the views.
        this.firstNameHint.setTag(null)
        this.firstNameInput.setTag(null)
        this.lastNameHint.setTag(null)
        this.lastNameInput.setTag(null)
        this.root.setTag(null)
        this.description.setTag(null)
        this.errorText.setTag(null)
        this.footerLayout.setTag(null)
        this.rootLayout.setTag(null)
        this.saveButton.setTag(null)
        this.subtitle.setTag(null)
        this.title.setTag(null)
        // Registers the included toolbar as a child binding, so its changes come back through
        // onFieldChange as local field 0.
        setContainedBinding(this.toolbarBinding)
        setRootTag(root)
        // listeners
        mCallback5 = OnClickListener(this, 5)
        mCallback3 = OnClickListener(this, 3)
        mCallback6 = OnClickListener(this, 6)
        mCallback4 = OnClickListener(this, 4)
        mCallback2 = OnClickListener(this, 2)
        mCallback7 = OnClickListener(this, 7)
        mCallback1 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: 0x8 alone is enough, because both the 0xe mask and the
            // listener check include it.
            mDirtyFlags = 8L
        }
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Pending work in either this binding or the toolbar counts.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 16 is the binding id of the viewModel variable (see setViewModel).
        if (variableId == 16) {
            setViewModel(variable as ProfileHomeViewModel?)
            // Any other id returns false, which tells the caller that the variable does not belong
            // to this layout.
            return true
        }
        return false
    }

    override fun setViewModel(ViewModel: ProfileHomeViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            // Bit 0x4 lies inside mask 0xe, so the next pass re-reads viewState from the new view
            // model and re-registers its LiveData.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        // Binding id of the viewModel variable
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwarded so that the included toolbar observes its LiveData with the same owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Local field 0 is the toolbar binding and local field 1 is the viewState LiveData
        // registered in executeBindings. Any other id returns false.
        when (localFieldId) {
            0 -> return onChangeToolbarBinding(obj as ToolbarBinding?, fieldId)
            1 -> return onChangeViewModelViewStateLiveData(obj as LiveData<ProfileHomeViewModel.ViewState>?, fieldId)
        }
        return false
    }

    private fun onChangeToolbarBinding(ToolbarBinding: ToolbarBinding?, fieldId: Int): Boolean {
        // 0 is the id for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelViewStateLiveData(ViewModelViewStateLiveData: LiveData<ProfileHomeViewModel.ViewState>?, fieldId: Int): Boolean {
        // fieldId 0 means the LiveData emitted, so bit 0x2 is set and the view-state block runs
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // The bits are snapshotted and cleared under the lock. A change that arrives while views
        // are being written therefore sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // These defaults stand when the view model or its value is null. In that case description,
        // title and firstNameHint are hidden and the bound texts are cleared.
        var viewModelViewStateLiveDataShowEmailUnverified = false
        var viewModelViewStateLiveDataShowBrivaTor = false
        var viewModelViewStateLiveDataEmailUnverifiedDescription: String? = null
        var viewModelViewStateLiveDataFullName: String? = null
        var viewModelViewStateLiveDataFormattedPhoneNumber: String? = null
        var viewModelViewStateLiveDataCustomerProfileEmail: String? = null

        // Mask 0xe covers bits 0x2, 0x4 and 0x8, so a toolbar change alone (0x1) skips this block.
        // For example, after setViewModel the flags are 0x4, and 0x4 and 0xe gives 0x4, so the
        // block runs.
        if ((dirtyFlags and 0xeL) != 0L) {
            val viewModelViewStateLiveData = viewModel?.viewState
            // Registers the current viewState LiveData as local field 1, so its emissions return
            // as bit 0x2.
            updateLiveDataRegistration(1, viewModelViewStateLiveData)
            val viewModelViewStateLiveDataValue = viewModelViewStateLiveData?.value

            if (viewModelViewStateLiveDataValue != null) {
                val context = getRoot().context
                viewModelViewStateLiveDataEmailUnverifiedDescription =
                    if (viewModelViewStateLiveDataValue.isMarketingPermissionEnabled) {
                        context.getString(R.string.profileHome_email_unverified_description_marketingEnabled)
                    } else {
                        context.getString(R.string.profileHome_email_unverified_description_marketingDisabled)
                    }
                val customerProfile = viewModelViewStateLiveDataValue.customerProfile
                viewModelViewStateLiveDataShowEmailUnverified = viewModelViewStateLiveDataValue.showEmailUnverified

                val phoneNumberUtil = viewModelViewStateLiveDataValue.phoneNumberUtil
                // The raw number stays in place as the fallback when parsing fails.
                viewModelViewStateLiveDataFormattedPhoneNumber = customerProfile.phoneNumber
                try {
                    // Region ZZ supplies no default country, so only numbers with a leading plus
                    // and country code parse. In the international form, spaces become
                    // non-breaking spaces so the number does not wrap.
                    viewModelViewStateLiveDataFormattedPhoneNumber = phoneNumberUtil.format(
                        phoneNumberUtil.parse(viewModelViewStateLiveDataFormattedPhoneNumber, "ZZ"),
                        PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                    )?.replace(" ", "\u00a0")
                } catch (e: NumberParseException) {
                    // An unparsable number is shown as it is
                }

                viewModelViewStateLiveDataShowBrivaTor = viewModelViewStateLiveDataValue.showBrivaTor

                // If both names are non-blank, they go through fullNameFormat. If only one is
                // non-blank, that one is used alone; for example, first name Ada with a blank last
                // name gives Ada. If both are blank, the result is null.
                viewModelViewStateLiveDataFullName =
                    if (!customerProfile.firstName.isNullOrBlank() && !customerProfile.lastName.isNullOrBlank()) {
                        context.getString(
                            R.string.customerProfile_fullNameFormat,
                            customerProfile.firstName,
                            customerProfile.lastName
                        )
                    } else if (!customerProfile.firstName.isNullOrBlank()) {
                        customerProfile.firstName
                    } else if (!customerProfile.lastName.isNullOrBlank()) {
                        customerProfile.lastName
                    } else {
                        null
                    }

                viewModelViewStateLiveDataCustomerProfileEmail = customerProfile.email
            }
        }
        // Listeners are attached only on full invalidation (bit 0x8), which init triggers.
        if ((dirtyFlags and 0x8L) != 0L) {
            // firstNameInput opens name change (5), lastNameInput opens account and privacy (4),
            // rootLayout runs the email action (3) and firstNameHint opens BrivaTor (6).
            // lastNameHint opens accessibility settings (1), footerLayout shows the phone error
            // (2) and saveButton shows the sign-out dialog (7).
            this.firstNameInput.setOnClickListener(mCallback5)
            this.lastNameInput.setOnClickListener(mCallback4)
            this.rootLayout.setOnClickListener(mCallback3)
            this.firstNameHint.setOnClickListener(mCallback6)
            this.lastNameHint.setOnClickListener(mCallback1)
            this.footerLayout.setOnClickListener(mCallback2)
            this.saveButton.setOnClickListener(mCallback7)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            ViewBindingAdapter.setVisibleOrGone(this.description, viewModelViewStateLiveDataShowEmailUnverified)
            TextViewBindingAdapter.setText(this.title, viewModelViewStateLiveDataEmailUnverifiedDescription)
            // title shows the unverified-email text and has the same visibility as description.
            ViewBindingAdapter.setVisibleOrGone(this.title, viewModelViewStateLiveDataShowEmailUnverified)
            TextViewBindingAdapter.setText(this.subtitle, viewModelViewStateLiveDataCustomerProfileEmail)
            ViewBindingAdapter.setVisibleOrGone(this.firstNameHint, viewModelViewStateLiveDataShowBrivaTor)
            val guider = this.lastNameHint
            guider.setCopyStringResId(0)
            guider.setCopyString(viewModelViewStateLiveDataFullName)
            TextViewBindingAdapter.setText(this.errorText, viewModelViewStateLiveDataFormattedPhoneNumber)
        }
        // This runs on every pass whatever the bits, so the toolbar can apply its own pending
        // changes.
        executeBindingsOn(toolbarBinding)
    }

    /**
     * Each branch posts one Event-wrapped effect to viewModel.effects. With no view model bound, a
     * click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.effects.value = Event(ProfileHomeViewModel.Effect.ShowPhoneNumberCantBeChangedError)
                }
            }
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.effects.value = Event(ProfileHomeViewModel.Effect.NavigateToAccessibilitySettings)
                }
            }
            6 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.effects.value = Event(ProfileHomeViewModel.Effect.NavigateToBrivaTor)
                }
            }
            5 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.effects.value = Event(ProfileHomeViewModel.Effect.NavigateToChangeName)
                }
            }
            7 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.effects.value = Event(ProfileHomeViewModel.Effect.ShowSignOutDialog)
                }
            }
            4 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.effects.value = Event(ProfileHomeViewModel.Effect.NavigateToAccountAndPrivacy)
                }
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // Only an explicit false leads to email resend. A verified email, a missing
                    // state or a missing profile all lead to the can't-be-changed error.
                    val emailUnverified = viewModel.viewState.value?.customerProfile?.isEmailVerified == false
                    if (emailUnverified) {
                        viewModel.effects.value = Event(ProfileHomeViewModel.Effect.NavigateToEmailResend)
                    } else {
                        viewModel.effects.value = Event(ProfileHomeViewModel.Effect.ShowEmailCantBeChangedError)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * 21 matches the slot count passed to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(21)
        private val sViewsWithIds: SparseIntArray

        init {
            // The layout in slot 0 includes R.layout.toolbar under the tag toolbar, and that
            // include is bound into slot 12.
            sIncludes.setIncludes(0, arrayOf("toolbar"), intArrayOf(12), intArrayOf(R.layout.toolbar))
            sViewsWithIds = SparseIntArray()
            // These views are found by id rather than by tag and go into slots 13 to 20.
            sViewsWithIds.put(R.id.contentScroll, 13)
            sViewsWithIds.put(R.id.header_background, 14)
            sViewsWithIds.put(R.id.details_title, 15)
            sViewsWithIds.put(R.id.phoneNumberTitle, 16)
            sViewsWithIds.put(R.id.emailTitle, 17)
            sViewsWithIds.put(R.id.separator_emailAndAccountAndPrivacy, 18)
            sViewsWithIds.put(R.id.settings_title, 19)
            sViewsWithIds.put(R.id.separator_contentScrollAndSignOut, 20)
        }
    }
}
