/*
 * Wraps a Material TextInputLayout and TextInputEditText in one view that reads its setup from XML
 * attributes and manages background, hint colour, end icon and enabled state itself. onInit reads
 * the attributes into fields and the inner edit text, and onFinishInflate applies inputType,
 * autofill settings, hint and enabled state. Background and end-icon updates run on focus, typing,
 * accessibility focus, error changes and state restore. Child view states are saved inside this
 * view's own SavedState rather than the shared container. Optional text watchers rewrite typed
 * text through a TextFilter chosen by FilterMode.
 */
package io.jallalio.neptune.core.design.components.textfield

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import androidx.annotation.StringRes
import app.ui.binding3.BindingFrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.views.TextInputBinding
import androidx.core.content.ContextCompat
import io.StyleableIds
import io.jallalio.neptune.R
import androidx.core.os.ParcelCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import app.util3.StringSanitizer
import app.textfield.InputEditTextLookup
import app.textfield.TextInputClickListener
import app.textfield.TextInputFocusListener
import app.textfield.TextInputLayoutLookup
import app.animation.dpToPx

/**
 * Text field made of a Material [TextInputLayout] and [TextInputEditText], set up from XML attributes.
 */
class TextInput @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : BindingFrameLayout<TextInputBinding>(context, attrs, 0, 0) {

  /**
   * Read in onInit but only applied to the edit text in onFinishInflate.
   */
  var inputType: Int = 0
  private val textInputLayoutLazy = lazy(TextInputLayoutLookup(this))
  private val inputLazy = lazy(InputEditTextLookup(this))

  @get:StringRes var hintResId: Int = 0

  override val layoutId: Int get() = R.layout.text_input

  var focusChangeListener: OnFocusChangeListener? = null
  /**
   * Backs isEnabled. Without attributes it stays false, so onFinishInflate then disables the inner
   * edit text.
   */
  private var enabled: Boolean = false

  var error = false
    private set
  /**
   * Returns the stored flag rather than View's own enabled state, which setEnabled does not pass
   * to super.
   */
  override fun isEnabled(): Boolean {
    return enabled
  }

  override fun onInit(context: Context, attrs: AttributeSet?) {
    // Without attributes every field keeps its declared default: inputType 0, hint unset and
    // enabled false.
    attrs ?: return

    val styledAttributes = context.obtainStyledAttributes(
      attrs,
      StyleableIds.enabledHintAttrs,
      0,
      0,
    )

    // The indexes are positions within StyleableIds.enabledHintAttrs, so reordering that array changes
    // which attribute each read gets.
    inputType = styledAttributes.getInt(5, InputType.TYPE_CLASS_TEXT)
    // UNSET_VALUE is 0, so a missing hint makes setHint a no-op later.
    hintResId = styledAttributes.getResourceId(1, UNSET_VALUE)
    enabled = styledAttributes.getBoolean(0, true)

    // -1 marks an absent attribute, so the edit text's own maxLines stays in place.
    val maxLines = styledAttributes.getInt(2, -1)
    if (maxLines != -1) binding.inputEdit.maxLines = maxLines

    val maxLength = styledAttributes.getInt(3, -1)
    // Appends to the existing filters instead of replacing them, so any filters already set keep
    // working.
    if (maxLength != -1) binding.inputEdit.filters += InputFilter.LengthFilter(maxLength)

    styledAttributes.getString(4)
      ?.let { digits ->
        binding.inputEdit.keyListener = DigitsKeyListener.getInstance(digits)
      }

    styledAttributes.getInt(6, -1)
      .takeIf { it != -1 }
      ?.let { imeOptions -> binding.inputEdit.imeOptions = imeOptions }

    // fromAttrValue uses first, so a string that matches no FilterMode throws
    // NoSuchElementException during inflation.
    styledAttributes.getString(7)
      ?.let { filterValue -> setFiltering(FilterMode.fromAttrValue(filterValue)) }

    // Must stay after the last read, because a recycled TypedArray can no longer be used.
    styledAttributes.recycle()

    binding.inputLayout.setEndIconOnClickListener(TextInputClickListener(this, 0))

    val endIconView =
      binding.inputLayout.findViewById<ImageView>(R.id.text_input_end_icon)
    // Gives the end icon a touch target of at least 24dp square.
    val endIconSize = context.dpToPx(24f).toInt()
    endIconView.minimumWidth = endIconSize
    endIconView.minimumHeight = endIconSize

    binding.inputEdit.onFocusChangeListener = TextInputFocusListener(this)

    binding.inputEdit.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      // Keeps the end icon in step with the text while the field is focused, e.g. the icon appears
      // once the first character is typed.
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Update end icon when text changes during typing
        updateEndIcon(
          eventType = null,
          isFocused = binding.inputEdit.isFocused,
        )
      }

      override fun afterTextChanged(s: Editable?) {}
    })

    // Add accessibility delegate
    binding.inputEdit.accessibilityDelegate = object : AccessibilityDelegate() {
      // Lets the end icon show when a screen reader focuses the field, even without input focus.
      override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
        super.onPopulateAccessibilityEvent(host, event)
        updateEndIcon(
          eventType = event.eventType,
          isFocused = binding.inputEdit.isFocused,
        )
      }
    }
  }

  /**
   * Error shows the critical background and leaves the end icon as it is. Otherwise the icon and
   * background are rebuilt from the current focus.
   */
  fun updateErrorBackground(isError: Boolean) {
    if (isError) {
      binding.inputLayout.setBackgroundResource(R.drawable.text_input_critical_background)
    } else {
      updateEndIcon(null, binding.inputEdit.isFocused)
      updateActiveBackground(binding.inputEdit.isFocused)
    }
  }

  /**
   * Ignores children state saving/restoring as it's handled by the parent view.
   */
  override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
    // Child states are stored in this view's SavedState instead of the shared container, so two
    // TextInputs whose children share ids cannot overwrite each other.
    dispatchThawSelfOnly(container)
  }

  override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
    dispatchFreezeSelfOnly(container)
  }

  fun updateActiveBackground(isFocused: Boolean) {
    if (isFocused) {
      binding.inputLayout.setBackgroundResource(R.drawable.text_input_active_background)
    } else {
      binding.inputLayout.setBackgroundResource(R.drawable.text_input_default_background)
    }
  }

  /**
   * The icon shows only when there is text and the field has input focus or the event is
   * accessibility focus. An empty field always clears it with resource 0.
   */
  fun updateEndIcon(eventType: Int?, isFocused: Boolean) {
    val hasText = !binding.inputEdit.text.isNullOrEmpty()
    if (hasText && (isFocused || eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)) {
      binding.inputLayout.setEndIconDrawable(R.drawable.text_input_end_icon)
    } else {
      binding.inputLayout.setEndIconDrawable(0)
    }
  }

  /**
   * Pushes the stored flag to the edit text and refreshes the icon, which depends on focus.
   */
  fun updateEnabledState() {
    binding.inputEdit.isEnabled = enabled

    updateEndIcon(
      eventType = null,
      isFocused = binding.inputEdit.isFocused,
    )
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    // Applied here, not in onInit, after the inflated layout is in place.
    binding.inputEdit.inputType = inputType

    // Pass this view's autofill hints on to the inner input
    val mergedHints = autofillHints
    if (mergedHints != null) {
      ViewCompat.setAutofillHints(binding.inputEdit, *mergedHints)
    }

    // Let the inner input take over this view's autofill importance
    ViewCompat.setImportantForAutofill(binding.inputEdit, ViewCompat.getImportantForAutofill(this))
    // Clears this view's own hints once they have been moved, so only the inner input is offered
    // for autofill.
    ViewCompat.setAutofillHints(this)

    setHint(hintResId)

    updateEnabledState()
  }

  public override fun onRestoreInstanceState(state: Parcelable) {
    if (state is SavedState) {
      super.onRestoreInstanceState(state.superState)

      // Wrap up with restoring state directly on the children
      children.forEach {
        it.restoreHierarchyState(state.childStates)
      }

      // Re-derives the error background from the restored error text. For example, "Required" has
      // length 8 and gives the critical background, while null becomes 0 and clears it.
      updateErrorBackground(binding.inputLayout.error?.length ?: 0 > 0)
    } else {
      super.onRestoreInstanceState(state)
    }
  }

  public override fun onSaveInstanceState(): Parcelable? {
    // Assumes the superclass always returns a state. A null would throw here.
    val superState = super.onSaveInstanceState()!!
    val savedState = SavedState(superState)
    // Define empty SparseArray for view states as they will be stored and restored by the parent
    savedState.childStates = SparseArray()
    // Save state directly on the children
    children.forEach {
      it.saveHierarchyState(savedState.childStates)
    }
    return savedState
  }

  override fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
    binding.inputEdit.isEnabled = enabled
    // Also refreshes the end icon. The repeated isEnabled write is harmless.
    updateEnabledState()
  }

  fun setError(error: Boolean) {
    this.error = error
    // Only the default hint colour changes. The background follows through updateErrorBackground.
    val textColorRes = if (error) R.color.colorCriticalContrast else R.color.colorContentReduced
    binding.inputLayout.setDefaultHintTextColor(
      ColorStateList.valueOf(
        ContextCompat.getColor(context, textColorRes),
      ),
    )
    updateErrorBackground(error)
  }

  /**
   * None returns before any watcher is added. Each other call adds one more watcher, so repeated
   * calls stack filters.
   */
  fun setFiltering(filterMode: FilterMode) {
    val textFilter = when (filterMode) {
      FilterMode.PersonName -> PersonNameFilter()
      FilterMode.PostalCode -> PostalCodeFilter()
      FilterMode.None -> return
    }
    binding.inputEdit.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // setText below fires onTextChanged again. On that pass the filtered text equals the
        // input, so the loop stops after one rewrite.
        val filtered = textFilter.filter(s!!)
        if (s.toString() != filtered) {
          val selectionStart = binding.inputEdit.selectionStart
          binding.inputEdit.setText(filtered)
          // Clamps the cursor to the shorter text. For example, "AB$C" with the cursor at 4
          // filters to "ABC", so the selection becomes 3.
          binding.inputEdit.setSelection(
            if (selectionStart > filtered.length) filtered.length else selectionStart,
          )
        }
      }

      override fun afterTextChanged(s: Editable?) {}
    })
  }

  /**
   * Sets the same string as the edit text's content description so screen readers announce it.
   */
  fun setHint(@StringRes hintStringResId: Int) {
    if (hintStringResId != UNSET_VALUE) {
      binding.inputLayout.hint = context.getString(hintStringResId)
      binding.inputEdit.contentDescription = context.getString(hintStringResId)
    }
  }

  /**
   * The listener is kept in focusChangeListener and is not registered on this view itself.
   */
  override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
    focusChangeListener = onFocusChangeListener
  }

  fun setText(text: String?) {
    binding.inputEdit.setText(text)
  }

  fun getInput(): TextInputEditText {
    return inputLazy.value
  }

  // Getters
  fun getText(): Editable? {
    return binding.inputEdit.text
  }

  fun getTextInput(): TextInputLayout {
    return textInputLayoutLazy.value
  }

  fun getTrimmedText(): String? {
    // Null when the edit text has no Editable, and otherwise leading and trailing whitespace is
    // removed.
    return binding.inputEdit.text?.toString()?.trim()
  }

  interface TextFilter {

    fun filter(text: CharSequence): String
  }

  class PersonNameFilter : TextFilter {

    override fun filter(text: CharSequence): String {
      return StringSanitizer.sanitize(text)
    }
  }

  class PostalCodeFilter : TextFilter {

    /**
     * Keeps letters, digits, whitespace and '-', with Unicode letters included. For example, "AB1
     * 2-C#" becomes "AB1 2-C".
     */
    override fun filter(text: CharSequence): String {
      return buildString {
        for (char in text) {
          if (char.isLetterOrDigit() || char.isWhitespace() || char.toString() == "-") {
            append(char)
          }
        }
      }
    }
  }

  /**
   * Saved state that also keeps the view states of the children.
   */
  internal class SavedState : BaseSavedState {
    var childStates: SparseArray<Parcelable>? = null

    constructor(superState: Parcelable) : super(superState)

    constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel) {
      // API 34 and later use the typed ParcelCompat read, and older versions use the untyped
      // readSparseArray.
      childStates = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        ParcelCompat.readSparseArray(parcel, loader, Parcelable::class.java)
      } else {
        parcel.readSparseArray(loader)
      }
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
      super.writeToParcel(destination, flags)
      destination.writeSparseArray(childStates)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object :
        Parcelable.ClassLoaderCreator<SavedState> {
        override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): SavedState {
          return SavedState(parcel, loader)
        }

        override fun createFromParcel(parcel: Parcel): SavedState {
          return SavedState(parcel, null)
        }

        override fun newArray(size: Int): Array<SavedState?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * attrValue is the XML string that fromAttrValue matches exactly and case-sensitively.
   */
  enum class FilterMode(val attrValue: String) {
    PersonName("personName"),
    PostalCode("postalCode"),
    None("none"),
    ;

    companion object {
      fun fromAttrValue(attrValue: String): FilterMode =
        entries.first { it.attrValue == attrValue }
    }
  }

  companion object {
    const val UNSET_VALUE = 0
  }
}
