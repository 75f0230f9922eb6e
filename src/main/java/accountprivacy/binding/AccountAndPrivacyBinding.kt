/*
 * Binds the account and privacy screen's view model to its views. It reads the view model's state
 * LiveData and turns a Loaded state into switch checks, visibility and status texts. Every switch
 * toggle and click goes back to the view model through listeners built with numeric ids, which
 * onItemChecked and onItemClick dispatch on. Changes are kept as bits in mDirtyFlags under a lock,
 * and executeBindings takes and clears them to decide which views to update. The included toolbar
 * binding is kept in step for lifecycle owner, invalidation and pending work.
 */
package accountprivacy.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.action2.Action2
import app.customer.privacy.PushNotificationToggle
import app.customer.privacy.SetAllMarketingPermissions
import app.customer.privacy.TextMessageToggle
import app.customer.privacy.ToggleAdvertisementPermission
import app.customer.privacy.ToggleEmailPermission
import app.ui.text.ViewBindingAdapter
import app.util.event.Event
import views.ToolbarBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.SwitchWithLabel
import io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyViewModel
import text.binding.TextBinder
import ui.listener.CheckedChangeListener
import ui.listener.ItemClickListener

/**
 * The bindings array holds views by slot: slots 0 to 4, 6 to 11, 15 and 17 to 19 go to the parent
 * constructor, with 18 as the toolbar binding and 19 as the scroll view, while slots 5, 12, 13, 14
 * and 16 are kept in the fields below.
 */
class AccountAndPrivacyBinding private constructor(
        component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : AccountPrivacyBinding(component, view, bindings[0] as ConstraintLayout, bindings[17] as Button, bindings[15] as TextView, bindings[6] as SwitchWithLabel, bindings[19] as NestedScrollView, bindings[1] as LinearLayout, bindings[2] as TextView, bindings[11] as SwitchWithLabel, bindings[8] as SwitchWithLabel, bindings[7] as SwitchWithLabel, bindings[10] as SwitchWithLabel, bindings[9] as SwitchWithLabel, bindings[3] as LinearLayout, bindings[4] as TextView, bindings[18] as ToolbarBinding), CheckedChangeListener.CheckedChangeCallback, ItemClickListener.ItemClickCallback {
    /**
     * The bits mean: 0x1 the state LiveData changed, 0x2 the toolbar changed, 0x4 a new view model
     * was set, and 0x8 full invalidation. Starting at -1 sets every bit until invalidateAll in
     * init replaces the value with 0x8.
     */
    var mDirtyFlags: Long = -1L
    // views
    val locationSeparator: View
    val notificationSeparator: View
    val marketingSpacer: Space
    val marketingDivider: View
    val marketingTopDivider: View
    // variables
    private val mCallback1: CheckedChangeListener
    private val mCallback2: CheckedChangeListener
    private val mCallback3: CheckedChangeListener
    private val mCallback4: CheckedChangeListener
    /**
     * The ItemClickListener fields feed onItemClick with ids 1, 9 and 2.
     */
    private val mCheckedCallback1: ItemClickListener
    private val mCheckedCallback2: ItemClickListener
    private val mCallback5: CheckedChangeListener
    private val mCheckedCallback3: ItemClickListener
    private val mCallback6: CheckedChangeListener

    init {
        // Clears the tags the layout used to mark bound views, now that mapBindings has resolved
        // them into the array.
        rootLayout.setTag(null)
        saveButton.setTag(null)
        titleText.setTag(null)
        pushSwitch.setTag(null)
        sectionLayout.setTag(null)
        descriptionText.setTag(null)
        marketingSwitch.setTag(null)
        analyticsSwitch.setTag(null)
        personalisedSwitch.setTag(null)
        locationSwitch.setTag(null)
        notificationSwitch.setTag(null)
        locationSeparator = bindings[12] as View
        locationSeparator.setTag(null)
        notificationSeparator = bindings[13] as View
        notificationSeparator.setTag(null)
        marketingSpacer = bindings[14] as Space
        marketingSpacer.setTag(null)
        marketingDivider = bindings[16] as View
        marketingDivider.setTag(null)
        marketingTopDivider = bindings[5] as View
        marketingTopDivider.setTag(null)
        footerLayout.setTag(null)
        footerText.setTag(null)
        // Registers the toolbar as a child binding so it takes part in this binding's rebinding.
        setContainedBinding(includedToolbar)
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this)
        mCallback1 = CheckedChangeListener(this, 3)
        mCallback2 = CheckedChangeListener(this, 7)
        mCallback3 = CheckedChangeListener(this, 4)
        mCallback4 = CheckedChangeListener(this, 5)
        mCheckedCallback1 = ItemClickListener(this, 1)
        mCheckedCallback2 = ItemClickListener(this, 9)
        mCallback5 = CheckedChangeListener(this, 8)
        mCheckedCallback3 = ItemClickListener(this, 2)
        mCallback6 = CheckedChangeListener(this, 6)
        // Runs last, after every listener exists, because the rebind it requests sets those
        // listeners on the views.
        invalidateAll()
    }

    /**
     * mapBindings walks the inflated view into a 30-slot array, using sIncludes and sViewsWithIds
     * to place the toolbar and the id-only views.
     */
    constructor(component: DataBindingComponent?, view: View): this(component, view, ViewDataBinding.mapBindings(component, view, 30, sIncludes, sViewsWithIds))

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 16 is the property id of the view model, as setViewModel notifies it.
        if (variableId == 16) {
            setViewModel(variable as AccountAndPrivacyViewModel?)
            return true
        }
        return false
    }

    /**
     * Sets bit 0x4 so the next executeBindings reads state from the new view model and moves the
     * LiveData registration to it. A null view model leaves every bound value at false or null.
     */
    override fun setViewModel(viewModel: AccountAndPrivacyViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * The toolbar gets the same owner so its own LiveData observing follows this screen's
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.includedToolbar.setLifecycleOwner(lifecycleOwner)
    }

    // callback impls
    override fun onItemClick(position: Int) {
        // position is the id the listener was built with: 1 from sectionLayout, 2 from
        // footerLayout and 9 from saveButton. With a null view model, every case does nothing.
        when (position) {
            1 /* item.location */ -> {
                val viewModel1 = viewModel
                viewModel1?.let { viewModel1.actions.value = Event(AccountAndPrivacyViewModel.ViewAction.OpenAppSettings) }
            }
            2 /* item.notification */ -> {
                val viewModel1 = viewModel
                viewModel1?.let { viewModel1.actions.value = Event(AccountAndPrivacyViewModel.ViewAction.OpenAppSettings) }
            }
            9 /* item.deleteAccount */ -> {
                val viewModel1 = viewModel
                viewModel1?.let {
                    // The tracking call comes before the dialog event is posted.
                    viewModel1.analyticsHelper.trackEvent(Action2.ActionPrivacyScheduleUserDeletion)
                    viewModel1.actions.value = Event(AccountAndPrivacyViewModel.ViewAction.ShowAccountDeletionDialog)
                }
            }
            else -> {
                /* NO OP */
            }
        }
    }

    override fun onItemChecked(position: Int, checked: Boolean) {
        when (position) {
            // checked is not read here; the new value is the inverse of analyticsHelper.isEnabled.
            // For example, true becomes false, the loaded state is re-emitted and the deactivate
            // dialog event is posted, while false becomes true with no dialog.
            3 /* item.analytics */ -> {
                val viewModel1 = viewModel
                viewModel1?.let {
                    val analyticsHelper = viewModel1.analyticsHelper
                    val enabled = !analyticsHelper.isEnabled
                    analyticsHelper.isEnabled = enabled
                    viewModel1.emitLoadedState()
                    if (!enabled) viewModel1.actions.value = Event(
                            AccountAndPrivacyViewModel.ViewAction.ShowDeactivateAnalyticsDialog
                    )
                }
            }
            // Sets all marketing permissions to the opposite of isAnyEnabled: if any one is on,
            // all are set off, and if none is on, all are set on. Nothing happens unless the state
            // is Loaded.
            4 /* item.marketing.all */ -> {
                val viewModel1 = viewModel
                viewModel1?.let {
                    (it.state.value as? AccountAndPrivacyViewModel.ViewState.Loaded)
                            ?.marketingPermissions
                            ?.isAnyEnabled()
                            ?.let { enabled ->
                                viewModel1.updateMarketingPermissions(
                                        SetAllMarketingPermissions(enabled.not())
                                )
                            }
                }
            }
            // Ids 5 to 8 each pass one fixed toggle command and ignore checked, so the view model
            // decides the new value.
            5 /* item.marketing.email */ -> {
                val viewModel1 = viewModel
                viewModel1?.updateMarketingPermissions(ToggleEmailPermission)
            }
            6 /* item.marketing.textMessage */ -> {
                val viewModel1 = viewModel
                viewModel1?.updateMarketingPermissions(TextMessageToggle)
            }
            7 /* item.marketing.pushNotification */ -> {
                val viewModel1 = viewModel
                viewModel1?.updateMarketingPermissions(PushNotificationToggle)
            }
            8 /* item.marketing.advertisement */ -> {
                val viewModel1 = viewModel
                viewModel1?.updateMarketingPermissions(ToggleAdvertisementPermission)
            }
            else -> {
                /* NO OP */
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Takes the pending bits and clears them under the lock, so bits set during this run wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var analyticsEnabled = false
        var showAccountDeletion = false
        var hideAccountDeletion = false
        var anyMarketingEnabled = false
        var emailEnabled = false
        var textMessageEnabled = false
        var pushNotificationEnabled = false
        var advertisementEnabled = false
        var notificationPermissionToggleable = false
        var locationStatusText: String? = null
        var notificationStatusText: String? = null
        // 0xd is 0x1, 0x4 and 0x8 together, meaning a state change, a new view model or full
        // invalidation. A toolbar-only change (0x2) skips this block and the view updates below.
        if ((dirtyFlags and 0xdL) != 0L) {
            val viewModelState = viewModel?.state
            // Observes the state LiveData under local id 0, whose changes arrive in onFieldChange
            // case 0. With a null view model, null is registered.
            updateLiveDataRegistration(0, viewModelState)
            val viewState = viewModelState?.value
            var textMessage: Boolean? = null
            var email: Boolean? = null
            var anyEnabled: Boolean? = null
            var showDeletion: Boolean? = null
            var pushNotification: Boolean? = null
            var advertisement: Boolean? = null
            var analytics = false
            // When the state is null, every value stays false or null. When it is non-null but not
            // Loaded, the Loaded-only values are null, but analytics still comes from
            // isAnalyticsEnabled.
            if (viewState != null) {
                val loaded = viewState as? AccountAndPrivacyViewModel.ViewState.Loaded
                textMessage = loaded?.marketingPermissions?.textMessage
                // True for any Toggleable notification state, whether enabled or disabled.
                notificationPermissionToggleable =
                        loaded?.notificationPermissionState is AccountAndPrivacyViewModel.PermissionState.Toggleable
                email = loaded?.marketingPermissions?.email
                val context = root.context
                val locationState = loaded?.locationPermissionState
                // Only Toggleable.Enabled and Toggleable.Disabled produce a text; any other
                // location state gives null.
                locationStatusText = if (locationState == AccountAndPrivacyViewModel.PermissionState.Toggleable.Enabled) {
                    context.getString(R.string.accountAndPrivacy_location_status_enabled)
                } else if (locationState == AccountAndPrivacyViewModel.PermissionState.Toggleable.Disabled) {
                    context.getString(R.string.accountAndPrivacy_location_status_disabled)
                } else {
                    null
                }
                anyEnabled = loaded?.marketingPermissions?.isAnyEnabled()
                showDeletion = loaded?.showAccountDeletion
                pushNotification = loaded?.marketingPermissions?.pushNotification
                advertisement = loaded?.marketingPermissions?.advertisement
                analytics = viewState.isAnalyticsEnabled()
                val notificationState = loaded?.notificationPermissionState
                notificationStatusText = if (notificationState == AccountAndPrivacyViewModel.PermissionState.Toggleable.Enabled) {
                    context.getString(R.string.accountAndPrivacy_notifications_status_enabled)
                } else if (notificationState == AccountAndPrivacyViewModel.PermissionState.Toggleable.Disabled) {
                    context.getString(R.string.accountAndPrivacy_notifications_status_disabled)
                } else {
                    null
                }
            }
            // safeUnbox turns a null Boolean into false, so without a Loaded state every switch is
            // set unchecked.
            textMessageEnabled = ViewDataBinding.safeUnbox(textMessage)
            emailEnabled = ViewDataBinding.safeUnbox(email)
            anyMarketingEnabled = ViewDataBinding.safeUnbox(anyEnabled)
            showAccountDeletion = ViewDataBinding.safeUnbox(showDeletion)
            pushNotificationEnabled = ViewDataBinding.safeUnbox(pushNotification)
            advertisementEnabled = ViewDataBinding.safeUnbox(advertisement)
            // Derived after unboxing, so a missing deletion flag makes hideAccountDeletion true.
            hideAccountDeletion = ViewDataBinding.safeUnbox(!showAccountDeletion)
            analyticsEnabled = analytics
        }
        // Listeners are set only on full invalidation, because the listener objects never change.
        if ((dirtyFlags and 0x8L) != 0L) {
            saveButton.setOnClickListener(mCheckedCallback2)
            pushSwitch.setOnCheckedChangeListener(mCallback1)
            sectionLayout.setOnClickListener(mCheckedCallback1)
            marketingSwitch.setOnCheckedChangeListener(mCallback5)
            analyticsSwitch.setOnCheckedChangeListener(mCallback4)
            personalisedSwitch.setOnCheckedChangeListener(mCallback3)
            locationSwitch.setOnCheckedChangeListener(mCallback2)
            notificationSwitch.setOnCheckedChangeListener(mCallback6)
            footerLayout.setOnClickListener(mCheckedCallback3)
        }
        // Each switch shows a fixed state value, and its listener id sends the toggle back to the
        // matching case. For example, pushSwitch shows analyticsEnabled and reports id 3, and
        // analyticsSwitch shows emailEnabled and reports id 5.
        if ((dirtyFlags and 0xdL) != 0L) {
            // The views below are split between showAccountDeletion and its inverse. saveButton,
            // titleText, notificationSeparator and marketingDivider follow showAccountDeletion,
            // while locationSeparator and marketingSpacer follow hideAccountDeletion.
            ViewBindingAdapter.setVisibleOrGone(saveButton, showAccountDeletion)
            ViewBindingAdapter.setVisibleOrGone(titleText, showAccountDeletion)
            pushSwitch.setChecked(analyticsEnabled)
            TextBinder.setTextOrGone(descriptionText, locationStatusText)
            // The same pairing holds for the rest: marketingSwitch shows advertisement with id 8,
            // personalisedSwitch shows anyMarketingEnabled with id 4, locationSwitch shows push
            // notification with id 7, and notificationSwitch shows text message with id 6.
            marketingSwitch.setChecked(advertisementEnabled)
            analyticsSwitch.setChecked(emailEnabled)
            personalisedSwitch.setChecked(anyMarketingEnabled)
            locationSwitch.setChecked(pushNotificationEnabled)
            notificationSwitch.setChecked(textMessageEnabled)
            ViewBindingAdapter.setVisibleOrGone(locationSeparator, hideAccountDeletion)
            ViewBindingAdapter.setVisibleOrGone(notificationSeparator, showAccountDeletion)
            ViewBindingAdapter.setVisibleOrGone(marketingSpacer, hideAccountDeletion)
            ViewBindingAdapter.setVisibleOrGone(marketingDivider, showAccountDeletion)
            // Both views follow notificationPermissionToggleable, so they are always shown or
            // hidden together.
            ViewBindingAdapter.setVisibleOrGone(marketingTopDivider, notificationPermissionToggleable)
            ViewBindingAdapter.setVisibleOrGone(footerLayout, notificationPermissionToggleable)
            TextBinder.setTextOrGone(footerText, notificationStatusText)
        }
        // Runs on every pass, so toolbar bindings are applied even when no bit for this screen's
        // views is set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedToolbar)
    }

    /**
     * Reports pending work if any own bit is set or the toolbar has work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the pending bits with 0x8 rather than adding to them. The 0xd mask also covers 0x8,
     * so both view blocks run.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        includedToolbar.invalidateAll()
        requestRebind()
    }

    /**
     * Returns true only when a bit was set. Only fieldId 0 counts, both for the state LiveData
     * (local id 0, bit 0x1) and for the toolbar (local id 1, bit 0x2).
     */
    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // view model state
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            // included toolbar
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(30)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The toolbar layout included in the root (slot 0) is placed in slot 18, which the
            // constructor casts to ToolbarBinding.
            sIncludes.setIncludes(0, arrayOf("toolbar"), intArrayOf(18), intArrayOf(R.layout.toolbar))
            // Views that only need an id get slots 19 to 29; of these, only slot 19, the scroll
            // view, is passed on to the parent.
            sViewsWithIds.put(R.id.contentScroll, 19)
            sViewsWithIds.put(R.id.locationPermission_title, 20)
            sViewsWithIds.put(R.id.locationPermission_description, 21)
            sViewsWithIds.put(R.id.notificationPermission_title, 22)
            sViewsWithIds.put(R.id.notificationPermission_description, 23)
            sViewsWithIds.put(R.id.marketingPermissions, 24)
            sViewsWithIds.put(R.id.marketingPermissions_generalAndEmailSeparator, 25)
            sViewsWithIds.put(R.id.marketingPermissions_emailAndTextMessageSeparator, 26)
            sViewsWithIds.put(R.id.marketingPermissions_textMessageAndPushNotificationSeparator, 27)
            sViewsWithIds.put(R.id.marketingPermissions_pushAndAdvertisementSeparator, 28)
            sViewsWithIds.put(R.id.marketingPermissions_bottomSeparator, 29)
        }
    }
}
