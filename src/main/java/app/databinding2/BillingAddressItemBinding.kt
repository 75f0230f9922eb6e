/*
 * Binds a billing-address row. `state` fills the texts, radio, delete icon and progress animation,
 * while `itemState` only supplies the target for delete clicks. Setters record bits in
 * `mDirtyFlags` (0x1 state, 0x2 item state, 0x4 full invalidate) and then request a rebind.
 * `executeBindings` takes and clears those bits under the lock, then updates only the views that
 * the set bits cover. The init block runs `invalidateAll` once so the first pass attaches the
 * click listener.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.airbnb.lottie.LottieAnimationView
import io.jallalio.neptune.R
import app.paymentdata.view.BillingAddressItem
import app.paymentdata.view.BillingAddressViewData
import callback.OnClickListener
import billing.BillingAddressFormatter
import app.ui.text.ViewBindingAdapter

class BillingAddressItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : PaymentMethodBindingBase(
    root,
    bindings[1] as ImageView,
    bindings[0] as LinearLayout,
    bindings[5] as RadioButton,
    bindings[3] as TextView,
    bindings[2] as TextView,
    bindings[4] as LottieAnimationView,
    bindingComponent
), OnClickListener.Listener {

    /**
     * Starts with every bit set, but the init block's `invalidateAll` overwrites it with 0x4
     * before any setter can run.
     */
    var mDirtyFlags = -1L
    val mCallback: OnClickListener

    /**
     * Nine slots: `mapBindings` fills them from the layout, and `sViewsWithIds` places three
     * id-matched views in slots 6 to 8. Slots 0–5 go to the base class.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )

    override fun setItemState(itemState: BillingAddressItem?) {
        this.itemState = itemState
        synchronized(this) {
            // Bit 0x2 is never read by `executeBindings`, because the item state is read fresh in
            // `_internalCallbackOnClick` when the icon is clicked.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // data-binding variable id of the item state
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    override fun setState(state: BillingAddressViewData?) {
        this.state = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // data-binding variable id of the state
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    /**
     * `sourceId` is not needed because `mCallback` (id 1) is the only click callback. With no item
     * state set, a click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val itemState = itemState
        if (itemState != null) {
            itemState.onDeleteClicked(itemState.viewData)
        }
    }

    /**
     * Returns false for any id other than 9 or 15, so the caller can tell that no setter here
     * handles the variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            9 -> setItemState(variable as BillingAddressItem?)
            15 -> setState(variable as BillingAddressViewData?)
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear happen in one locked step, so a setter called while views update sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val stateViewData = state
        // 0x5 covers a new state (0x1) and a full invalidate (0x4). For example, flags 0x6 after
        // `invalidateAll` plus `setItemState` still give 0x4, so the views are rebound; flags 0x2
        // alone give 0.
        val stateDirty = dirtyFlags and 0x5L
        var stateViewDataIsEditing = false
        var stateViewDataIsSelected = false
        var stateViewDataIsSelectedIndicatorVisible = false
        var stateViewDataIsSelectedProgressIndicatorVisible = false
        var stateViewDataDescription: String? = null
        var stateViewDataTitle: String? = null
        // If `state` is null but dirty, the defaults below reach the views: the texts are cleared
        // and the icon, radio and animation are gone.
        if (stateDirty != 0L && stateViewData != null) {
            val context = root.context
            val billingAddress = stateViewData.billingAddress
            val address2 = billingAddress.address2
            // A null or blank `address2`, such as "  ", picks the template with postal code, city
            // and `address1`. Otherwise `address2` is passed as a fifth argument.
            stateViewDataDescription = if (address2 == null || address2.isBlank()) {
                context.getString(
                    R.string.paymentData_billingAddress_description_wo_address2,
                    billingAddress.postalCode,
                    billingAddress.city,
                    billingAddress.address1
                )
            } else {
                context.getString(
                    R.string.paymentData_billingAddress_description_w_address2,
                    billingAddress.postalCode,
                    billingAddress.city,
                    billingAddress.address1,
                    billingAddress.address2
                )
            }
            stateViewDataIsSelectedIndicatorVisible = stateViewData.isSelectedIndicatorVisible
            stateViewDataTitle = BillingAddressFormatter.format(stateViewData.billingAddress)
            stateViewDataIsSelected = stateViewData.isSelected
            stateViewDataIsEditing = stateViewData.isEditing
            stateViewDataIsSelectedProgressIndicatorVisible = stateViewData.isSelectedProgressIndicatorVisible
        }
        // Only a full invalidate sets 0x4, so the listener is attached on the first pass and after
        // any later `invalidateAll` call, not on every state change.
        if (dirtyFlags and 0x4L != 0L) {
            icon.setOnClickListener(mCallback)
        }
        if (stateDirty != 0L) {
            ViewBindingAdapter.setVisibleOrGone(icon, stateViewDataIsEditing)
            TextViewBindingAdapter.setText(title, stateViewDataDescription)
            TextViewBindingAdapter.setText(subtitle, stateViewDataTitle)
            CompoundButtonBindingAdapter.setChecked(radio, stateViewDataIsSelected)
            ViewBindingAdapter.setVisibleOrGone(radio, stateViewDataIsSelectedIndicatorVisible)
            ViewBindingAdapter.setVisibleOrGone(animation, stateViewDataIsSelectedProgressIndicatorVisible)
        }
    }

    /**
     * True while any bit is set, including 0x2, even though that bit alone changes no view.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns instead of ORing, so pending 0x1 and 0x2 bits are dropped. Yet 0x4 alone still makes
     * the next pass rebind the listener and every state-driven view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.icon, 6)
            sViewsWithIds.put(R.id.infoContainer, 7)
            sViewsWithIds.put(R.id.selectedIndicatorContainer, 8)
        }
    }

    init {
        // Clears the tags that `mapBindings` used to locate these views, then stores this binding
        // on the root under `R.id.dataBinding` so it can be found from the view.
        this.root.setTag(null)
        icon.setTag(null)
        title.setTag(null)
        subtitle.setTag(null)
        radio.setTag(null)
        animation.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Assigned before `invalidateAll`, because the pass that call requests sets `mCallback` on
        // `icon`.
        mCallback = OnClickListener(this, 1)
        invalidateAll()
    }
}
