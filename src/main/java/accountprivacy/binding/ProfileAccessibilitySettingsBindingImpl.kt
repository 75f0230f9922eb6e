/*
 * Binds a profile accessibility settings screen to ProfileAccessibilitySettingsViewModel through
 * Android data binding. It maps the layout's views, observes the view model's view state LiveData
 * and pushes switch states and the severely disabled row into those views. Clicks and switch
 * changes come back through numbered CheckedChangeListener and ItemClickListener objects, and
 * onItemClick and onItemChecked forward them to the view model as navigation events or toggle
 * updates. Pending work is tracked as bits in mDirtyFlags, which setViewModel, LiveData
 * notifications and invalidateAll set and executeBindings consumes under a lock. Listeners are
 * attached only on the pass after invalidateAll, while view-state work runs whenever the view
 * model, its LiveData or the initial bit is dirty.
 */
package accountprivacy.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.datetime.formatZonedDate
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.SwitchWithContent
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.Action
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.SeverelyDisabledRowState
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.SwitchState
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.ToggleState
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel.ViewState
import io.jallalio.neptune.feature.customer.scene.accessibility.SetPrimaryToggleLambda
import io.jallalio.neptune.feature.customer.scene.accessibility.SetSecondaryToggleLambda
import io.jallalio.neptune.feature.customer.scene.accessibility.SetTertiaryToggleLambda
import ui.listener.CheckedChangeListener
import ui.listener.ItemClickListener
import customer.profile.SevereObdeNexProvider.ExpiryStatus
import customer.profile.SevereObdeNexProvider.ExpiryStatus.ValidFor
import app.ui.text.setStringText
import app.ui.text.ViewBindingAdapter
import app.locale.LocaleUtils
import views.ToolbarBinding

/**
 * Receives the 30 mapped views from mapBindings and passes chosen slots to the base binding. Slot
 * 20 is the included toolbar and slots 21–29 are the views listed in sViewsWithIds. It implements
 * both callback interfaces so the listener objects below can call back into it by id.
 */
class ProfileAccessibilitySettingsBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : ProfileAccessibilitySettingsBinding(bindingComponent, view, bindings[21] as NestedScrollView?, bindings[29] as TextView?, bindings[17] as SwitchWithContent?, bindings[18] as Button?, bindings[19] as View?, bindings[0] as ConstraintLayout?, bindings[1] as ConstraintLayout?, bindings[6] as TextView?, bindings[7] as TextView?, bindings[8] as ImageView?, bindings[10] as Button?, bindings[2] as TextView?, bindings[9] as TextView?, bindings[3] as TextView?, bindings[4] as TextView?, bindings[5] as ImageView?, bindings[20] as ToolbarBinding?, bindings[11] as SwitchWithContent?, bindings[12] as Button?, bindings[13] as View?, bindings[14] as SwitchWithContent?, bindings[15] as Button?, bindings[16] as View?, bindings[26] as TextView?), CheckedChangeListener.CheckedChangeCallback, ItemClickListener.ItemClickCallback {

  // 0x1: view state LiveData, 0x2: included toolbar, 0x4: view model, 0x8: initial binding
  var mDirtyFlags: Long = -1L
  /**
   * Each listener carries a fixed id that comes back in onItemChecked or onItemClick, so these ids
   * must match the when branches there. For example, id 8 is set on speechSwitch and updates
   * extendedWalkingTimeSwitchState.
   */
  val mCallbackHeadingChecked: CheckedChangeListener
  val mCallbackTitleClick: ItemClickListener
  val mCallbackCaretakerClick: ItemClickListener
  val mCallbackVisualClick: ItemClickListener
  val mCallbackCustomerClick: ItemClickListener
  val mCallbackMainChecked: CheckedChangeListener
  val mCallbackValidityChecked: CheckedChangeListener
  val mCallbackAccessClick: ItemClickListener
  val mCallbackDetailClick: ItemClickListener

  /**
   * mapBindings walks the view tree into 30 slots, using sIncludes for the toolbar include and
   * sViewsWithIds for the id-only views, then delegates to the private constructor.
   */
  constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
  ) : this(bindingComponent, view, mapBindings(bindingComponent, view, 30, sIncludes, sViewsWithIds))

  init {
    // Clearing the tags drops the markers data binding places on bound views for mapping. The root
    // then stores this binding under R.id.dataBinding so it can be looked up from the view.
    speechSwitch.setTag(null)
    speechButton.setTag(null)
    speechSeparator.setTag(null)
    speechLayout.setTag(null)
    displayLayout.setTag(null)
    displayTitle.setTag(null)
    displayText.setTag(null)
    displayIcon.setTag(null)
    displayButton.setTag(null)
    textTitle.setTag(null)
    textSubtitle.setTag(null)
    textDescription.setTag(null)
    textValue.setTag(null)
    textIcon.setTag(null)
    // Registers the included toolbar as a child binding; its changes reach onFieldChange as local
    // field 1.
    setContainedBinding(includedToolbar)
    hearingSwitch.setTag(null)
    hearingButton.setTag(null)
    hearingSeparator.setTag(null)
    visualSwitch.setTag(null)
    visualButton.setTag(null)
    visualSeparator.setTag(null)
    view.setTag(R.id.dataBinding, this)
    // The callbacks are built before invalidateAll, so the first executeBindings, which sees bit
    // 0x8, has non-null listeners to attach.
    this.mCallbackHeadingChecked = CheckedChangeListener(this, 6)
    this.mCallbackTitleClick = ItemClickListener(this, 2)
    this.mCallbackCaretakerClick = ItemClickListener(this, 9)
    this.mCallbackVisualClick = ItemClickListener(this, 5)
    this.mCallbackCustomerClick = ItemClickListener(this, 1)
    this.mCallbackMainChecked = CheckedChangeListener(this, 8)
    this.mCallbackValidityChecked = CheckedChangeListener(this, 4)
    this.mCallbackAccessClick = ItemClickListener(this, 7)
    this.mCallbackDetailClick = ItemClickListener(this, 3)
    invalidateAll()
  }

  /**
   * Forwarded to the included toolbar so its own observers follow the same lifecycle as this
   * binding.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    includedToolbar.setLifecycleOwner(lifecycleOwner)
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // 16 is the property id of the view model, as setViewModel notifies it.
    if (variableId == 16) {
      setViewModel(variable as ProfileAccessibilitySettingsViewModel?)
      return true
    }
    return false
  }

  /**
   * Bit 0x4 lies inside the 0xD mask in executeBindings. The next pass therefore re-reads
   * viewStateLiveData from the new view model and registers an observer on it.
   */
  override fun setViewModel(viewModel: ProfileAccessibilitySettingsViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(16)
    requestRebind()
  }

  /**
   * Routes click ids. Ids 1 (displayLayout) and 2 (textTitle) call emitNavigation. Ids 3, 5, 7 and
   * 9 post help actions for the severely disabled, visual impairment, wheelchair access and
   * extended walking time rows. A null view model makes every branch a no-op, and ids without a
   * branch do nothing.
   */
  override fun onItemClick(id: Int) {
    when (id) {
      1 -> {
        viewModel?.emitNavigation()
      }
      2 -> {
        viewModel?.emitNavigation()
      }
      3 -> {
        viewModel?.apply { navigationLiveData.setValue(Event(Action.HelpAction.SeverelyDisabled)) }
      }
      5 -> {
        viewModel?.apply { navigationLiveData.setValue(Event(Action.HelpAction.VisualImpairment)) }
      }
      7 -> {
        viewModel?.apply { navigationLiveData.setValue(Event(Action.HelpAction.WheelchairAccess)) }
      }
      9 -> {
        viewModel?.apply { navigationLiveData.setValue(Event(Action.HelpAction.ExtendedWalkingTime)) }
      }
    }
  }

  /**
   * Handles switch changes. Ids 8, 4 and 6 come from speechSwitch, hearingSwitch and visualSwitch
   * and update the extended walking time, visual impairment and wheelchair access states. A branch
   * clears updateDisposables and emits a ToggleState with one switch state replaced via
   * withAcceptance and the flag true. It then calls updateViewState with the primary, secondary or
   * tertiary lambda.
   */
  override fun onItemChecked(id: Int, checked: Boolean) {
    when (id) {
      4 -> {
        viewModel?.apply {
          // Nothing is emitted when toggleStateSubject has no current view state. copy keeps the
          // other two switch states, so only the toggled row changes.
          toggleStateSubject.value?.viewState?.let { holder ->
            updateDisposables.clear()
            toggleStateSubject.onNext(
              ToggleState(
                holder.copy(
                  visualImpairmentSwitchState = holder.visualImpairmentSwitchState.withAcceptance(
                    checked
                  )
                ),
                true
              )
            )
          }
          updateViewState(SetSecondaryToggleLambda(checked))
        }
      }
      6 -> {
        viewModel?.apply {
          toggleStateSubject.value?.viewState?.let { holder ->
            updateDisposables.clear()
            toggleStateSubject.onNext(
              ToggleState(
                holder.copy(
                  wheelchairAccessSwitchState = holder.wheelchairAccessSwitchState.withAcceptance(checked)
                ),
                true
              )
            )
            updateViewState(SetTertiaryToggleLambda(checked))
          }
        }
      }
      8 -> {
        viewModel?.apply {
          toggleStateSubject.value?.viewState?.let { holder ->
            updateDisposables.clear()
            toggleStateSubject.onNext(
              ToggleState(
                holder.copy(
                  extendedWalkingTimeSwitchState = holder.extendedWalkingTimeSwitchState.withAcceptance(checked)
                ),
                true
              )
            )
            updateViewState(SetPrimaryToggleLambda(checked))
          }
        }
      }
    }
  }

  /**
   * Snapshots and clears mDirtyFlags under the lock, so bits raised while binding stay set for the
   * next pass instead of being lost.
   */
  protected override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val viewModel = this.viewModel
    // 0xD covers the LiveData, view model and initial bits but not the toolbar bit. Dirty flags of
    // 0x2 give 0 and skip view-state work, while 0x8 after invalidateAll gives 0x8 and runs it.
    val viewStateMask = dirtyFlags and 0xDL
    // These defaults apply when the view model, LiveData value or row state is null: switches
    // unchecked, visibility flags false, texts null and indicator resource 0.
    var severelyDisabledRowVisible = false
    var severelyDisabledValid = false
    var severelyDisabledValidityText: String? = null
    var severelyDisabledIndicatorRes = 0
    var viewStateExtendedWalkingTimeSwitchChecked = false
    var viewStateExtendedWalkingTimeSwitchEnabled = false
    var viewStateVisualImpairmentSwitchChecked = false
    var viewStateWheelchairAccessSwitchEnable = false
    var severelyDisabledStatusKnown = false
    var viewStateWheelchairAccessSwitchChecked = false
    var viewStateVisualImpairmentSwitchEnabled = false
    var severelyDisabledTitleContentDescription: String? = null
    var severelyDisabledTitleText: String? = null

    if (viewStateMask != 0L) {
      val viewStateLiveData = viewModel?.viewStateLiveData
      // Observes the current LiveData as local field 0; its updates come back through
      // onFieldChange and set bit 0x1.
      updateLiveDataRegistration(0, viewStateLiveData)
      val viewState = viewStateLiveData?.value
      val wheelchairAccessSwitchState = viewState?.wheelchairAccessSwitchState
      val severelyDisabledRowState = viewState?.severelyDisabledRowState
      val extendedWalkingTimeSwitchState = viewState?.extendedWalkingTimeSwitchState
      val visualImpairmentSwitchState = viewState?.visualImpairmentSwitchState

      // A switch is shown only once its state is Decided and is checked only when it is
      // Decided.Accepted. An undecided state therefore hides the switch, its button and its
      // separator.
      viewStateWheelchairAccessSwitchEnable = wheelchairAccessSwitchState is SwitchState.Decided
      viewStateWheelchairAccessSwitchChecked = wheelchairAccessSwitchState is SwitchState.Decided.Accepted

      if (severelyDisabledRowState != null) {
        // Only a Visible row carries an ExpiryStatus. Any other row state leaves it null, which
        // makes valid and known both false.
        severelyDisabledRowVisible = severelyDisabledRowState is SeverelyDisabledRowState.Visible
        val severelyDisabledState = (severelyDisabledRowState as? SeverelyDisabledRowState.Visible)?.severelyDisabledState
        severelyDisabledValid = severelyDisabledState is ExpiryStatus.Valid
        // Any status other than Valid, including Unknown, picks the expired indicator.
        severelyDisabledIndicatorRes =
          if (severelyDisabledValid) R.drawable.profile_severely_disable_indicator_valid else R.drawable.profile_severely_disable_indicator_expired
        val context = root.context
        // Title text and content description are built only for Valid. For Expired or Unknown they
        // stay null, and the title views are hidden below in those cases.
        if (severelyDisabledState is ExpiryStatus.Valid) {
          val eligibilityDescriptionRes = when (severelyDisabledState.validFor) {
            ValidFor.Customer -> {
              R.string.profileAccessibilitySettings_severelyDisabled_eligibility_customer_contentDescription
            }
            ValidFor.CustomerPlusCaretaker -> {
              R.string.profileAccessibilitySettings_severelyDisabled_eligibility_customerPlusCaretaker_contentDescription
            }
            ValidFor.Caretaker -> {
              R.string.profileAccessibilitySettings_severelyDisabled_eligibility_caretaker
            }
          }
          severelyDisabledTitleContentDescription = context.getString(
            R.string.profileAccessibilitySettings_severelyDisabled_eligibility_title_contentDescription_android,
            context.getString(eligibilityDescriptionRes)
          )
          val eligibilityTextRes = when (severelyDisabledState.validFor) {
            ValidFor.Customer -> {
              R.string.profileAccessibilitySettings_severelyDisabled_eligibility_customer
            }
            ValidFor.CustomerPlusCaretaker -> {
              R.string.profileAccessibilitySettings_severelyDisabled_eligibility_customerPlusCaretaker
            }
            ValidFor.Caretaker -> {
              R.string.profileAccessibilitySettings_severelyDisabled_eligibility_caretaker
            }
          }
          severelyDisabledTitleText = context.getString(
            R.string.profileAccessibilitySettings_severelyDisabled_eligibility_title_android,
            context.getString(eligibilityTextRes)
          )
        }
        // Known means the row is visible and its status is not Unknown. Expired or Valid shows the
        // text* views, while Unknown hides them.
        severelyDisabledStatusKnown =
          severelyDisabledRowVisible && severelyDisabledState !is ExpiryStatus.Unknown

        // Worked example: Expired fills the expired template with expiredOn formatted for the
        // context's locale, Valid fills the validity template with validUntil, and Unknown yields
        // null.
        severelyDisabledValidityText = if (severelyDisabledRowState is SeverelyDisabledRowState.Visible) {
          when (val expiryStatus = severelyDisabledRowState.severelyDisabledState) {
            ExpiryStatus.Unknown -> null
            is ExpiryStatus.Expired -> context.getString(
              R.string.profileAccessibilitySettings_severelyDisabled_expiredInformation_android,
              expiryStatus.expiredOn.formatZonedDate(LocaleUtils.localeOf(context))
            )
            is ExpiryStatus.Valid -> context.getString(
              R.string.profileAccessibilitySettings_severelyDisabled_validity_title_android,
              expiryStatus.validUntil.formatZonedDate(LocaleUtils.localeOf(context))
            )
          }
        } else {
          null
        }
      }

      viewStateExtendedWalkingTimeSwitchChecked = extendedWalkingTimeSwitchState is SwitchState.Decided.Accepted
      viewStateExtendedWalkingTimeSwitchEnabled = extendedWalkingTimeSwitchState is SwitchState.Decided
      viewStateVisualImpairmentSwitchChecked = visualImpairmentSwitchState is SwitchState.Decided.Accepted
      viewStateVisualImpairmentSwitchEnabled = visualImpairmentSwitchState is SwitchState.Decided
    }

    if (viewStateMask != 0L) {
      // speechSwitch shows the extended walking time state, hearingSwitch the visual impairment
      // state and visualSwitch the wheelchair access state. This pairing matches the listener ids
      // attached in the 0x8 block.
      speechSwitch.setChecked(viewStateExtendedWalkingTimeSwitchChecked)
      ViewBindingAdapter.setVisibleOrGone(speechSwitch, viewStateExtendedWalkingTimeSwitchEnabled)
      ViewBindingAdapter.setVisibleOrGone(speechButton, viewStateExtendedWalkingTimeSwitchEnabled)
      ViewBindingAdapter.setVisibleOrGone(speechSeparator, viewStateExtendedWalkingTimeSwitchEnabled)

      // displayLayout follows row visibility, but its title, text and icon need a Valid status. A
      // visible Expired row therefore shows the layout with those three views hidden.
      ViewBindingAdapter.setVisibleOrGone(displayLayout, severelyDisabledRowVisible)
      displayTitle.setStringText(severelyDisabledTitleText)
      ViewBindingAdapter.setVisibleOrGone(displayTitle, severelyDisabledValid)
      ViewBindingAdapter.setVisibleOrGone(displayText, severelyDisabledValid)
      displayIcon.setImageResource(severelyDisabledIndicatorRes)
      ViewBindingAdapter.setVisibleOrGone(displayIcon, severelyDisabledValid)

      // The text* group shows the validity text and indicator for any known status, so an Expired
      // row still presents its date here.
      textDescription.setStringText(severelyDisabledValidityText)
      ViewBindingAdapter.setVisibleOrGone(textDescription, severelyDisabledStatusKnown)
      ViewBindingAdapter.setVisibleOrGone(textValue, severelyDisabledStatusKnown)
      textIcon.setImageResource(severelyDisabledIndicatorRes)
      ViewBindingAdapter.setVisibleOrGone(textIcon, severelyDisabledStatusKnown)

      hearingSwitch.setChecked(viewStateVisualImpairmentSwitchChecked)
      ViewBindingAdapter.setVisibleOrGone(hearingSwitch, viewStateVisualImpairmentSwitchEnabled)
      ViewBindingAdapter.setVisibleOrGone(hearingButton, viewStateVisualImpairmentSwitchEnabled)
      ViewBindingAdapter.setVisibleOrGone(hearingSeparator, viewStateVisualImpairmentSwitchEnabled)

      visualSwitch.setChecked(viewStateWheelchairAccessSwitchChecked)
      ViewBindingAdapter.setVisibleOrGone(visualSwitch, viewStateWheelchairAccessSwitchEnable)
      ViewBindingAdapter.setVisibleOrGone(visualButton, viewStateWheelchairAccessSwitchEnable)
      ViewBindingAdapter.setVisibleOrGone(visualSeparator, viewStateWheelchairAccessSwitchEnable)

      if (getBuildSdkInt() >= 4) {
        displayTitle.setContentDescription(severelyDisabledTitleContentDescription)
      }
    }
    // Listeners and the fixed subtitle do not depend on view state, so they are set only on the
    // pass after invalidateAll.
    if ((dirtyFlags and 8L) != 0L) {
      speechSwitch.setOnCheckedChangeListener(mCallbackMainChecked)
      speechButton.setOnClickListener(mCallbackCaretakerClick)
      displayLayout.setOnClickListener(mCallbackCustomerClick)
      displayButton.setOnClickListener(mCallbackDetailClick)
      textTitle.setOnClickListener(mCallbackTitleClick)
      val subtitleView = textSubtitle
      subtitleView.setStringText(subtitleView.resources.getString(R.string.profileAccessibilitySettings_severelyDisabled_description_android))
      hearingSwitch.setOnCheckedChangeListener(mCallbackValidityChecked)
      hearingButton.setOnClickListener(mCallbackVisualClick)
      visualSwitch.setOnCheckedChangeListener(mCallbackHeadingChecked)
      visualButton.setOnClickListener(mCallbackAccessClick)
    }

    // The toolbar binding runs on every pass, whichever bits were dirty.
    executeBindingsOn(includedToolbar)
  }

  /**
   * Reports pending work if any bit is still set here, or if the included toolbar has its own
   * bindings outstanding.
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
   * Overwrites the flags with 0x8 rather than OR-ing it in. 0x8 is inside both the view-state mask
   * and the listener check, so one pass redoes everything.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L
    }
    includedToolbar.invalidateAll()
    requestRebind()
  }

  /**
   * Local field 0 is the view state LiveData registered in executeBindings, and 1 is the included
   * toolbar. The returned boolean tells the base binding whether a rebind is needed.
   */
  override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeViewModelToolbarEventTypeLiveData(obj as LiveData<ViewState>?, fieldId)
      1 -> return onChangeToolbar(obj as ToolbarBinding?, fieldId)
    }
    return false
  }

  private fun onChangeViewModelToolbarEventTypeLiveData(
    viewModelViewStateLiveData: LiveData<ViewState>?,
    fieldId: Int
  ): Boolean {
    // Only field id 0 sets the view-state bit; other ids return false and leave the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  private fun onChangeToolbar(tool: ToolbarBinding?, fieldId: Int): Boolean {
    // Sets bit 0x2. executeBindings handles this bit only through executeBindingsOn, since it
    // falls outside the 0xD mask.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  companion object {
    /**
     * Describes one include under root slot 0: the toolbar layout placed in slot 20, which the
     * constructor casts as bindings[20].
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(30)
    private val sViewsWithIds: SparseIntArray

    init {
      sIncludes.setIncludes(
          0, arrayOf("toolbar"), intArrayOf(20), intArrayOf(R.layout.toolbar)
      )
      // Views found by id rather than by binding tag, each paired with its slot in the 30-element
      // bindings array.
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.contentScroll, 21)
      sViewsWithIds.put(R.id.severelyDisabled_separator, 22)
      sViewsWithIds.put(R.id.visualImpairmentLabel, 23)
      sViewsWithIds.put(R.id.visualImpairmentSubLabel, 24)
      sViewsWithIds.put(R.id.wheelchairAccessLabel, 25)
      sViewsWithIds.put(R.id.wheelchairAccessSubLabel, 26)
      sViewsWithIds.put(R.id.extendedWalkingTimeLabel, 27)
      sViewsWithIds.put(R.id.extendedWalkingTimeSubLabel, 28)
      sViewsWithIds.put(R.id.disclaimer, 29)
    }
  }
}
