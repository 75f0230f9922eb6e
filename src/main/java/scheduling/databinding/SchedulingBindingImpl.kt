/*
 * Binds the scheduling screen's views to a SchedulingViewModel. The constructor maps the inflated
 * layout into a 24-slot array, hands the typed views to SchedulingBinding and creates the click
 * listeners; executeBindings then pushes the view model's state into those views. Changes arrive
 * as bits in mDirtyFlags, set under a lock on this object by setViewModel, invalidateAll and
 * onFieldChange, and each executeBindings pass takes and clears them in one step. The state
 * LiveData is observed through local field 0. The three included bindings (the toolbar and the two
 * day options) share this binding's lifecycle owner, invalidation and rebinding.
 */
package scheduling.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.databinding.adapters.TextViewBindingAdapter as TextBinder
import app.datetime.formatZonedDateTime
import app.datetime.formatZonedTime
import app.locale.LocaleUtils
import app.scheduling.SchedulingClickListener
import views.ToolbarBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingViewModel
import io.jallalio.neptune.shared.trip.flow.core.model.TemporalPhase

/**
 * SchedulingBindingImpl
 * Data Binding implementation of the scheduling scene.
 * @see scheduling.databinding.SchedulingBinding
 * @see androidx.databinding.ViewDataBinding
 */
class SchedulingBindingImpl private constructor (
  dataBindingComponent: DataBindingComponent?,
  rootView: View,
  bindings: Array<Any?>
) : SchedulingBinding(dataBindingComponent, rootView, bindings[8] as PrimaryButton?, bindings[12] as NestedScrollView?, bindings[17] as Flow?, bindings[0] as ConstraintLayout?, bindings[4] as TextView?, bindings[3] as TextView?, bindings[15] as LinearLayout?, bindings[7] as Button?, bindings[6] as TextView?, bindings[2] as TextView?, bindings[10] as SchedulingOptionBinding?, bindings[11] as SchedulingOptionBinding?, bindings[9] as ToolbarBinding?, bindings[5] as View?), SchedulingClickListener.SchedulingClickHost {

  /**
   * mapBindings walks the inflated tree and fills 24 slots: tagged views and included layouts from
   * sIncludes, plus slots 12 to 23 from view ids in sViewsWithIds. The private constructor then
   * casts the slots the superclass needs.
   */
  constructor(dataBindingComponent: DataBindingComponent?, view: View) : this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 24, sIncludes, sViewsWithIds)) {
  }

  /**
   * Pending-change bits: 0x1 is the state LiveData, 0x2 the toolbar, 0x4 the return option, 0x8
   * the outbound option, 0x10 the view model variable and 0x20 a full rebind. The field starts
   * with every bit set, but the init block's invalidateAll replaces that with 0x20 before any pass
   * runs.
   */
  var mDirtyFlags: Long = -1L
  /**
   * There is one listener per clickable view, each built with this host and its own id from 1 to
   * 6. They are vals, so every rebind attaches the same instances.
   */
  val mCallback6: SchedulingClickListener
  val mCallback2: SchedulingClickListener
  val mCallback5: SchedulingClickListener
  val mCallback1: SchedulingClickListener
  val mCallback4: SchedulingClickListener
  val mCallback3: SchedulingClickListener

  init {
    // Clears the tags mapBindings used to locate these views, now that they are held as fields.
    this.primaryButton.setTag(null)
    (bindings[1] as ConstraintLayout).setTag(null)
    this.root.setTag(null)
    this.titleText.setTag(null)
    this.subtitleText.setTag(null)
    this.applyButton.setTag(null)
    this.priceText.setTag(null)
    this.durationText.setTag(null)
    // Ties the included bindings to this one as their container.
    setContainedBinding(this.outboundOption)
    setContainedBinding(this.returnOption)
    setContainedBinding(this.toolbar)
    this.divider.setTag(null)
    // Lets this binding be retrieved later from its root view.
    rootView.setTag(R.id.dataBinding, this)
    mCallback6 = SchedulingClickListener(this, 6)
    mCallback2 = SchedulingClickListener(this, 2)
    mCallback5 = SchedulingClickListener(this, 5)
    mCallback1 = SchedulingClickListener(this, 1)
    mCallback4 = SchedulingClickListener(this, 4)
    mCallback3 = SchedulingClickListener(this, 3)
    // Runs after the callbacks are assigned, because it sets 0x20, and the pass that follows
    // attaches those callbacks and fills every view.
    invalidateAll()
  }

  /**
   * Sets the view model of the scene.
   */
  override fun setViewModel(viewModel: SchedulingViewModel?) {
    this.mViewModel = viewModel
    // Bit 0x10 makes the next pass re-read viewModel.state and move the LiveData observation to
    // the new model. notifyPropertyChanged(16) informs observers of this binding, and
    // requestRebind schedules the pass.
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 16L
    }
    notifyPropertyChanged(16)
    requestRebind()
  }

  /**
   * The layout's one variable is the view model (BR id 16, as setViewModel notifies).
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Any other id returns false and leaves the binding unchanged, so the caller can tell the
    // variable was not accepted.
    if (variableId == 16) {
      setViewModel(variable as SchedulingViewModel?)
      return true
    }
    return false
  }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    // The included bindings need the same owner so their own LiveData observers follow the
    // screen's lifecycle.
    super.setLifecycleOwner(lifecycleOwner)
    toolbar.setLifecycleOwner(lifecycleOwner)
    outboundOption.setLifecycleOwner(lifecycleOwner)
    returnOption.setLifecycleOwner(lifecycleOwner)
  }

  override fun executeBindings() {
    var dirtyFlags = 0L;
    // Taking and clearing the bits in one locked step means a change flagged during this pass sets
    // a fresh bit for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    // These defaults apply when the view model or its state value is null: every control is
    // disabled and unselected, and every text is null.
    var isArrivalMode: Boolean = false
    var isDepartureMode: Boolean = false
    var isOfferLoading: Boolean = false
    var isTimeSet: Boolean = false
    var selectionEnabled: Boolean = false
    var timeButtonEnabled: Boolean = false
    var outboundEnabled: Boolean = false
    var returnEnabled: Boolean = false
    var isOutboundDateSelected: Boolean = false
    var isReturnDateSelected: Boolean = false
    var titleText: String? = null
    var descriptionText: String? = null
    var timeButtonText: String? = null
    var outboundDayDateText: String? = null
    var returnDayDateText: String? = null
    val viewModel = mViewModel

    // The mask 0x31 covers a state change (0x1), a new view model (0x10) and a full rebind (0x20).
    // Bits 0x2, 0x4 and 0x8 select none of the branches in this method.
    if ((dirtyFlags and 0x31L) != 0L) {
        // read viewModel.state
        val viewModelState = viewModel?.state
        // Re-points observation slot 0 at the current state LiveData, or at nothing when the model
        // is null. Changes to it come back through onFieldChange with id 0.
        updateLiveDataRegistration(0, viewModelState)
        // read viewModel.state.value
        val viewModelStateValue = viewModelState?.value

        if (viewModelStateValue != null) {
            val isTimeUnset = viewModelStateValue is SchedulingViewModel.ViewState.TimeUnset
            isTimeSet = viewModelStateValue is SchedulingViewModel.ViewState.TimeSet
            isOfferLoading = viewModelStateValue is SchedulingViewModel.ViewState.OfferLoading
            // the controls stay usable unless an offer is loading
            selectionEnabled = isTimeUnset || isTimeSet
            timeButtonEnabled = isTimeUnset || isTimeSet
            outboundEnabled = isTimeUnset || isTimeSet
            returnEnabled = isTimeUnset || isTimeSet
            // The selection mode drives the two tabs: titleText is selected in Arrival mode and
            // subtitleText in Departure mode.
            isDepartureMode = viewModelStateValue.selectionMode is SchedulingViewModel.ViewState.SelectionMode.Departure
            isArrivalMode = viewModelStateValue.selectionMode is SchedulingViewModel.ViewState.SelectionMode.Arrival
            // A Today selection marks the outbound option selected and Tomorrow marks the return
            // option. Any other phase leaves both unselected, and below it also leaves their date
            // texts null.
            isOutboundDateSelected = viewModelStateValue.selection is TemporalPhase.Today
            isReturnDateSelected = viewModelStateValue.selection is TemporalPhase.Tomorrow

            val context = getRoot().context
            // Both modes yield the same title; only descriptionText differs by mode.
            titleText = when (viewModelStateValue.selectionMode) {
                is SchedulingViewModel.ViewState.SelectionMode.Departure -> context.getString(R.string.scheduling_title)
                is SchedulingViewModel.ViewState.SelectionMode.Arrival -> context.getString(R.string.scheduling_title)
            }
            descriptionText = when (viewModelStateValue.selectionMode) {
                is SchedulingViewModel.ViewState.SelectionMode.Departure -> context.getString(R.string.scheduling_pickedDeparture_description)
                is SchedulingViewModel.ViewState.SelectionMode.Arrival -> context.getString(R.string.scheduling_pickedArrival_description)
            }
            // TimeUnset shows a prompt string. TimeSet and OfferLoading both show the selected
            // time, formatted for the current locale.
            timeButtonText = when (viewModelStateValue) {
                is SchedulingViewModel.ViewState.TimeUnset -> context.getString(R.string.scheduling_pickedTime_selectionButton_android)
                is SchedulingViewModel.ViewState.TimeSet -> viewModelStateValue.selection.dateTime.formatZonedTime(context, LocaleUtils.currentLocale(context))
                is SchedulingViewModel.ViewState.OfferLoading -> viewModelStateValue.selection.dateTime.formatZonedTime(context, LocaleUtils.currentLocale(context))
            }
            // the today option shows today's date, the tomorrow option the day after
            outboundDayDateText = when (viewModelStateValue.selection) {
                is TemporalPhase.Today -> viewModelStateValue.selection.dateTime.formatZonedDateTime(context, false)
                is TemporalPhase.Tomorrow -> viewModelStateValue.selection.dateTime.minusDays(1L).formatZonedDateTime(context, false)
                else -> null
            }
            // Worked example: Tomorrow with dateTime D gives outbound D minus one day and return
            // D. Today with D gives outbound D and return D plus one day, so both cases show two
            // consecutive days.
            returnDayDateText = when (viewModelStateValue.selection) {
                is TemporalPhase.Today -> viewModelStateValue.selection.dateTime.plusDays(1L).formatZonedDateTime(context, false)
                is TemporalPhase.Tomorrow -> viewModelStateValue.selection.dateTime.formatZonedDateTime(context, false)
                else -> null
            }
        }
    }

    if ((dirtyFlags and 0x31L) != 0L) {
        // The confirm button is enabled only in TimeSet and shows its loading state only in
        // OfferLoading.
        this.primaryButton.setEnabled(isTimeSet)
        this.primaryButton.setLoading(isOfferLoading)
        this.titleText.setEnabled(selectionEnabled)
        this.titleText.setSelected(isArrivalMode)
        this.subtitleText.setEnabled(selectionEnabled)
        this.subtitleText.setSelected(isDepartureMode)
        TextBinder.setText(this.applyButton, timeButtonText)
        this.applyButton.setEnabled(timeButtonEnabled)
        // The locals go to differently named views: descriptionText feeds priceText and titleText
        // feeds durationText.
        TextBinder.setText(this.priceText, descriptionText)
        TextBinder.setText(this.durationText, titleText)
        // These values go to the included day options; the executeBindingsOn calls at the end of
        // this method apply them.
        this.outboundOption.setDayDate(outboundDayDateText)
        this.outboundOption.setEnabled(outboundEnabled)
        this.outboundOption.setSelected(isOutboundDateSelected)
        this.returnOption.setDayDate(returnDayDateText)
        this.returnOption.setEnabled(returnEnabled)
        this.returnOption.setSelected(isReturnDateSelected)
        this.divider.setEnabled(selectionEnabled)
    }

    // This branch runs only on a full rebind. Listeners and fixed day names do not depend on the
    // state, so they are set once rather than on every state change.
    if ((dirtyFlags and 0x20L) != 0L) {
        // Ids map as follows: 6 is the confirm button, 2 and 1 are the mode tabs, 5 is the time
        // button, and 3 and 4 are the day options' roots.
        this.primaryButton.setOnClickListener(mCallback6)
        this.titleText.setOnClickListener(mCallback2)
        this.subtitleText.setOnClickListener(mCallback1)
        this.applyButton.setOnClickListener(mCallback5)
        this.outboundOption.getRoot().setOnClickListener(mCallback3)
        this.outboundOption.setDayName(getRoot().getResources().getString(R.string.scheduling_today))
        this.returnOption.getRoot().setOnClickListener(mCallback4)
        this.returnOption.setDayName(getRoot().getResources().getString(R.string.scheduling_tomorrow))
    }
    // Runs the included bindings' pending work right away, after their variables were set above.
    executeBindingsOn(this.toolbar)
    executeBindingsOn(this.outboundOption)
    executeBindingsOn(this.returnOption)
  }

  /**
   * Returns true when this binding has any bit set or any included binding reports pending work.
   * The lock covers only this object's own bits.
   */
  override fun hasPendingBindings() : Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    if (this.toolbar.hasPendingBindings() || this.outboundOption.hasPendingBindings() || this.returnOption.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  override fun invalidateAll() {
    synchronized(this) {
        // The assignment replaces any pending bits with 0x20, which reaches both branches of
        // executeBindings and so covers this binding's own views in full.
        mDirtyFlags = 32
    }
    // The included bindings are invalidated as well, so the next pass refreshes the whole tree.
    this.toolbar.invalidateAll()
    this.outboundOption.invalidateAll()
    this.returnOption.invalidateAll()
    requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) : Boolean {
    // Local field id 0 is the state LiveData registered in executeBindings; ids 1 to 3 are the
    // toolbar, the return option and the outbound option. Returning true asks the framework for a
    // rebind.
    if (localFieldId == 0) {
        return onChangeViewModelState(obj as LiveData<*>?, fieldId)
    }
    if (localFieldId == 1) {
        return onChangeToolbar(obj as ToolbarBinding?, fieldId)
    }
    if (localFieldId == 2) {
        return onChangeReturnOption(obj as SchedulingOptionBinding?, fieldId)
    }
    if (localFieldId == 3) {
        return onChangeOutboundOption(obj as SchedulingOptionBinding?, fieldId)
    }
    return false;
  }

  private fun onChangeViewModelState(ViewModelState: LiveData<*>?, fieldId: Int) : Boolean {
    // Only fieldId 0 counts as a change; any other property id returns false and sets no bit.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
    }
    return false;
  }

  /**
   * This follows the same pattern with bit 0x2. The bit matches no branch in executeBindings, but
   * it keeps the binding pending, and the pass ends with executeBindingsOn for each included
   * binding.
   */
  private fun onChangeToolbar(Toolbar: ToolbarBinding?, fieldId: Int) : Boolean {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
    }
    return false;
  }

  private fun onChangeReturnOption(ReturnOption: SchedulingOptionBinding?, fieldId: Int) : Boolean {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
    }
    return false;
  }

  private fun onChangeOutboundOption(OutboundOption: SchedulingOptionBinding?, fieldId: Int) : Boolean {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
    }
    return false;
  }

  fun onClick(sourceId: Int, view: View?) {
    when(sourceId) {
    }
  }
  companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts
    private val sViewsWithIds: SparseIntArray
    init {
        // Layout index 0 includes the toolbar at slot 9. Index 1 includes two scheduling_day
        // layouts at slots 10 and 11, which the constructor casts to outboundOption and
        // returnOption.
        sIncludes = ViewDataBinding.IncludedLayouts(24)
        sIncludes.setIncludes(0, arrayOf("toolbar"), intArrayOf(9), intArrayOf(R.layout.toolbar))
        sIncludes.setIncludes(1, arrayOf("scheduling_day", "scheduling_day"), intArrayOf(10, 11), intArrayOf(R.layout.scheduling_day, R.layout.scheduling_day))
        sViewsWithIds = SparseIntArray()
        // Views found by id fill slots 12 to 23. Only 12 (the scroll view), 15 (the tab row) and
        // 17 (the day flow) reach the superclass; the rest stay only in the array.
        sViewsWithIds.put(R.id.contentScroll, 12)
        sViewsWithIds.put(R.id.subtitle, 13)
        sViewsWithIds.put(R.id.selectionMode_container, 14)
        sViewsWithIds.put(R.id.selectionMode_topTabs, 15)
        sViewsWithIds.put(R.id.topSeparator, 16)
        sViewsWithIds.put(R.id.dayContainer, 17)
        sViewsWithIds.put(R.id.bottomSeparator, 18)
        sViewsWithIds.put(R.id.timeSelectionContainer, 19)
        sViewsWithIds.put(R.id.timeTitle, 20)
        sViewsWithIds.put(R.id.bottomSpace, 21)
        sViewsWithIds.put(R.id.confirmButtonContainer, 22)
        sViewsWithIds.put(R.id.buttonSeparator, 23)
    }
  }
}
