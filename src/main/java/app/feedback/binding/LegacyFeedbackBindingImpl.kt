/*
 * Binds the legacy feedback screen to a LegacyFeedbackViewModel. executeBindings reads the model's
 * message, state, isSubmitting and selectedChips LiveData and pushes them into the category
 * selector, the comment field, the texts and the buttons. Two inverse listeners write user edits
 * back into selectedChips and message. Observed LiveData changes reach onFieldChange, which sets a
 * bit in dirtyFlags and asks for a rebind, and executeBindings then redoes only the groups whose
 * bits are set. Clicks arrive in select, which either reloads categories or sends an
 * UpdateFeedback through an Rx chain, and the included toolbar binding is invalidated, owned and
 * executed alongside this one.
 */
package app.feedback.binding

import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.category.Category as Category2
import app.category.CategoryIdsObserver
import app.click2.IndexClickListener
import app.money.addTo
import sollatia.HandleResultConsumer
import sollatia.ShowErrorConsumer
import sollatia.ShowLoadingConsumer
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.FeedbackCategory
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.UpdateFeedback
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.LegacyFeedbackViewModel
import io.jallalio.neptune.feature.trip.flow.feedback.view.categoryselector.CategorySelector
import app.locale.LocaleUtils
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as ConsumerObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.operators.single.SingleMap as MappedSingle
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe as SubscribeActionSingle
import androidx.databinding.adapters.TextViewBindingAdapter as TextBinder
import app.telvozo.UpdateFeedbackMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import views.ToolbarBinding
import app.ui.text.ViewBindingAdapter

/**
 * Slots 0 to 8 of the mapped array are the bound views passed to the base class and slot 9 is the
 * included toolbar binding; slots 10 to 12 hold views that are only looked up by id.
 */
class LegacyFeedbackBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : LegacyFeedbackBinding(
    bindingComponent,
    view,
    bindings[6] as CategorySelector?,
    bindings[3] as NestedScrollView?,
    bindings[5] as TextView?,
    bindings[1] as ConstraintLayout?,
    bindings[2] as Button?,
    bindings[0] as ConstraintLayout?,
    bindings[7] as EditText?,
    bindings[4] as TextView?,
    bindings[9] as ToolbarBinding?,
    bindings[8] as PrimaryButton?
), IndexClickListener.IndexCallback {

    /**
     * mapBindings walks the inflated tree once and fills a 13-slot array, using includes for the
     * toolbar and viewsWithIds for the id-only views.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 13, includes, viewsWithIds)
    )

    /**
     * Inverse binding for the category selector: on each selection change the selected ids are
     * copied into selectedChips, which then sets bit 0x10 and rebinds the selection and the
     * visibility of the comment field and the update button; nothing is written while no view
     * model is set.
     */
    val categoryAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val selectedCategoryIds = this@LegacyFeedbackBindingImpl.categorySelector.selectedCategoryIds
            val model = this@LegacyFeedbackBindingImpl.viewModel
            model?.selectedChips?.value = selectedCategoryIds
        }
    }

    /**
     * Inverse binding for the comment field: the whole current text is copied into message on each
     * change, and the edit is dropped when no view model is set.
     */
    val messageAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val message = this@LegacyFeedbackBindingImpl.commentInput.text.toString()
            val model = this@LegacyFeedbackBindingImpl.viewModel
            model?.message?.value = message
        }
    }

    /**
     * Pending-rebind bits: 0x1 toolbar, 0x2 message, 0x4 state, 0x8 isSubmitting, 0x10
     * selectedChips, 0x20 view model replaced, 0x40 full invalidation. Each read and write holds
     * this object's lock, and the -1 start value is replaced by invalidateAll in init.
     */
    var dirtyFlags: Long = -1L

    val updateListener: IndexClickListener

    val backListener: IndexClickListener

    /**
     * Clearing each bound view's tag removes the marker mapBindings used to find it, and tagging
     * the root with R.id.dataBinding lets this binding be found again from the view. invalidateAll
     * sets 0x40, so the first executeBindings also installs the click, selection and text
     * listeners.
     */
    init {
        // Views that are only looked up by id and carry no bindings
        val emptyDescription = bindings[11] as TextView?
        val emptyTitle = bindings[10] as TextView?
        val interactionContainer = bindings[12] as ConstraintLayout?
        categorySelector.setTag(null)
        scrollView.setTag(null)
        titleView.setTag(null)
        contentLayout.setTag(null)
        submitButton.setTag(null)
        footerLayout.setTag(null)
        commentInput.setTag(null)
        subtitleView.setTag(null)
        setContainedBinding(categoryHeader)
        primaryButton.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // select handles index 2 by submitting feedback and index 1 by reloading categories.
        updateListener = IndexClickListener(this, 2)
        backListener = IndexClickListener(this, 1)
        invalidateAll()
    }

    /**
     * The included toolbar binding gets the same owner, so its LiveData observations follow the
     * same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.categoryHeader.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Bit 0x20 is part of every LiveData mask in executeBindings, so a new model re-registers all
     * four observers and rereads their values; 0x10 is the BR id of the viewModel variable.
     */
    override fun setViewModel(viewModel: LegacyFeedbackViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x20L
        }
        this.notifyPropertyChanged(0x10)
        this.requestRebind()
    }

    /**
     * The layout's one variable is the view model (BR id 16, as setViewModel notifies).
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other id returns false and leaves the current model unchanged.
        if (variableId != 0x10) {
            return false
        }
        setViewModel(variable as LegacyFeedbackViewModel?)
        return true
    }

    /**
     * Click handler for both listeners; with no view model set, either click does nothing.
     */
    override fun select(sourceId: Int) {
        // Id 1 comes from submitButton and asks the model to load the feedback categories again.
        if (sourceId == 1) {
            val model = this.viewModel
            if (model != null) {
                model.loadFeedbackCategories()
                return
            }
        } else if (sourceId == 2) {
            val model0 = this.viewModel
            if (model0 != null) {
                val selectedChips = model0.selectedChips.value
                // executeBindings shows primaryButton only when the selection is non-empty, so
                // reaching here with an empty or null set throws instead of sending feedback
                // without categories.
                if (selectedChips == null || selectedChips.isEmpty()) {
                    throw IllegalStateException(
                        "Selected category list can't be empty at this point."
                    )
                }
                val tripId = model0.tripId
                val isPositive = model0.isPositive
                val categoryIds = selectedChips.toList()
                val message = model0.message.value
                val useCase = model0.updateFeedback
                // categoryIds is a list copy of the set in its iteration order, and the last field
                // is passed as null.
                val updateFeedback0 = UpdateFeedback(
                    tripId,
                    isPositive,
                    categoryIds,
                    message,
                    null
                )
                // The repository result is mapped by UpdateFeedbackMapper, subscribed on the io
                // scheduler and observed on the main thread, so both result consumers run on the
                // UI thread.
                val single = useCase.telvoZoRepository.rxUpdateFeedback(updateFeedback0)
                val mapper = UpdateFeedbackMapper<Any, Any>(useCase)
                val mapped = MappedSingle(single, mapper)
                val scheduled = mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                val showLoading = ShowLoadingConsumer(model0)
                // ShowLoadingConsumer runs at subscription, before any result; success goes to
                // HandleResultConsumer and any error to ShowErrorConsumer.
                val withLoading = SubscribeActionSingle(scheduled, showLoading)
                val handleResult = HandleResultConsumer(model0)
                val showError = ShowErrorConsumer(model0)
                val consumerObserver0 = ConsumerObserver(handleResult, showError)
                withLoading.subscribe(consumerObserver0)
                // The subscription is held in the model's disposables, not by this binding.
                consumerObserver0.addTo(model0.disposables)
                return
            }
        }
    }

    /**
     * Snapshots and clears dirtyFlags under the lock, so changes arriving during the pass set
     * fresh bits for the next rebind. Each mask joins a field's own bit with 0x20 and 0x40; for
     * example flags 0x8 after isSubmitting changes match only 0x68 and 0x7e, so only the button's
     * enabled and loading state are redone.
     */
    public override fun executeBindings() {
        val flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val model = this.viewModel
        var message: String? = null
        var isError = false
        var title: String? = null
        var inputHint: String? = null
        var description: String? = null
        var categories: List<FeedbackCategory>? = null
        var isContentVisible = false
        var selectedIds: Set<String>? = null
        var isSubmitting = false
        var canSubmit = false
        // 0x7e covers every bit except the toolbar's 0x1, which needs no reads from the model.
        if ((flags and 0x7eL) != 0L) {
            if ((flags and 0x62L) != 0L) {
                val messageData = model?.message
                // Registering under local id 1 routes later changes of this LiveData into
                // onFieldChange case 1; ids 2 to 4 below follow the same pattern.
                this.updateLiveDataRegistration(1, messageData)
                message = messageData?.value
            }
            if ((flags and 0x64L) != 0L) {
                val stateData = model?.state
                this.updateLiveDataRegistration(2, stateData)
                val state = stateData?.value
                // A null state leaves isError false, so scrollView is shown with null texts; any
                // state that is not LoadedState leaves title, hint, description and categories
                // null.
                if (state != null) {
                    isError = state is LegacyFeedbackViewModel.FeedbackState.Error
                    val loaded = state as? LegacyFeedbackViewModel.FeedbackState.LoadedState
                    title = if (loaded != null) root.context.getString(loaded.titleResId) else null
                    inputHint = if (loaded != null) root.context.getString(loaded.inputHintResId) else null
                    description = if (loaded != null) root.context.getString(loaded.descriptionResId) else null
                    categories = loaded?.feedbackCategories
                }
                // scrollView and contentLayout are shown alternately: an error shows
                // contentLayout, anything else shows scrollView.
                isContentVisible = !isError
            }
            if ((flags and 0x68L) != 0L) {
                val submittingData = model?.isSubmitting
                this.updateLiveDataRegistration(3, submittingData)
                // safeUnbox turns a null value into false, so an unset isSubmitting leaves the
                // button enabled and not loading.
                isSubmitting = ViewDataBinding.safeUnbox(submittingData?.value)
                canSubmit = !isSubmitting
            }
            if ((flags and 0x70L) != 0L) {
                val selectedData = model?.selectedChips
                this.updateLiveDataRegistration(4, selectedData)
                selectedIds = selectedData?.value
            }
        }
        if ((flags and 0x64L) != 0L) {
            val categorySelector0 = this.categorySelector
            // Categories are only replaced when the state carries a list, so error or null states
            // keep the chips already shown; each name is localized for the locale current in the
            // selector's context.
            if (categories != null) {
                val context = categorySelector0.context
                val locale = LocaleUtils.currentLocale(context)
                categorySelector0.setCategories(
                    categories.map { Category2(it.id, LocaleUtils.localized(it.name, locale)) }
                )
            }
            ViewBindingAdapter.setVisibleOrGone(this.scrollView, isContentVisible)
            // titleView gets the descriptionResId text and subtitleView the titleResId text.
            TextBinder.setText(this.titleView, description)
            ViewBindingAdapter.setVisibleOrGone(this.contentLayout, isError)
            this.commentInput.hint = inputHint
            TextBinder.setText(this.subtitleView, title)
        }
        if ((flags and 0x70L) != 0L) {
            // A null selection is shown as nothing selected, and the comment field and update
            // button appear only once at least one id is selected, which keeps select's non-empty
            // check from failing.
            this.categorySelector.setSelectedCategoryIds(selectedIds ?: emptySet())
            val messageView: View = this.commentInput
            messageView.visibility = if (selectedIds != null && selectedIds.isNotEmpty()) View.VISIBLE else View.GONE
            val updateButton: View = this.primaryButton
            updateButton.visibility = if (selectedIds != null && selectedIds.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // Only a full invalidation reinstalls the selection listener, the click listeners and the
        // text watcher, so ordinary data changes do not replace them.
        if ((flags and 0x40L) != 0L) {
            this.categorySelector.setCategorySelectionChangedListener(CategoryIdsObserver(this.categoryAttrChanged))
            this.submitButton.setOnClickListener(this.backListener)
            TextBinder.setTextWatcher(this.commentInput, null, null, null, this.messageAttrChanged)
            this.primaryButton.setOnClickListener(this.updateListener)
        }
        if ((flags and 0x62L) != 0L) {
            // This writes message back into the field messageAttrChanged reads from, completing
            // the two-way binding.
            TextBinder.setText(this.commentInput, message)
        }
        if ((flags and 0x68L) != 0L) {
            this.primaryButton.isEnabled = canSubmit
            this.primaryButton.setLoading(isSubmitting)
        }
        // The included toolbar binding runs its own pending bindings after this layout's.
        executeBindingsOn(this.categoryHeader)
    }

    /**
     * Also reports pending work when only the included toolbar binding is dirty.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        return this.categoryHeader.hasPendingBindings()
    }

    /**
     * Sets exactly 0x40 rather than OR-ing it in; every mask in executeBindings includes 0x40, so
     * the next pass rebinds everything and reinstalls the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x40L
        }
        this.categoryHeader.invalidateAll()
        requestRebind()
    }

    /**
     * Each local id from 0 to 4 sets its matching dirtyFlags bit. Only fieldId 0, a change of the
     * whole object, counts; returning true asks for a rebind, while false ignores the
     * notification.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                obj as ToolbarBinding?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 1L
                }
                return true
            }
            1 -> {
                obj as MutableLiveData<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 2L
                }
                return true
            }
            2 -> {
                obj as LiveData<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 4L
                }
                return true
            }
            3 -> {
                obj as MutableLiveData<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 8L
                }
                return true
            }
            4 -> {
                obj as MutableLiveData<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x10L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    companion object {
        /**
         * Layout index 0 includes the toolbar layout, whose binding goes into slot 9 of the 13.
         */
        private val includes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(13)

        @JvmField
        val viewsWithIds: SparseIntArray = SparseIntArray()

        init {
            includes.setIncludes(0, arrayOf("toolbar"), intArrayOf(9), intArrayOf(R.layout.toolbar))
            // Slots 10 to 12 are views found only by id; init reads them but binds nothing to
            // them.
            viewsWithIds.put(R.id.empty_title, 10)
            viewsWithIds.put(R.id.empty_description, 11)
            viewsWithIds.put(R.id.interactionContainer, 12)
        }
    }
}
