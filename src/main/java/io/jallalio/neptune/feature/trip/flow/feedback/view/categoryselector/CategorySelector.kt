/*
 * Shows a list of categories as check boxes, laid out by a ConstraintLayout Flow that wraps them
 * into rows, and tracks which category ids are selected. Styling comes from themed attributes read
 * once in onInit, while the categories, the selection and the label options arrive through
 * setters. Each of those setters, and categoryLabelsVisible, discards all child views and rebuilds
 * the Flow plus one inflated category layout per category. The rebuilt check boxes therefore
 * reflect selectedIds at that moment. Changes to the gap, width and centered fields take effect
 * only at the next rebuild.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.view.categoryselector

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import theme.attrs.ThemeAttrs
import app.ui.binding3.BindingFrameLayout
import app.feedback.binding.RootConstraintBinding
import app.category.Category
import app.category.CategoryCheckChangeListener
import io.jallalio.neptune.R
import app.animation.forEachChildRecursive

class CategorySelector constructor(
    context: Context,
    attrs: AttributeSet,
) : BindingFrameLayout<RootConstraintBinding>(context, attrs) {
    var selectable: Boolean = false
    private var hasLabel: Boolean = false

    /**
     * Setting this rebuilds the whole layout, but it only has an effect when hasLabel is true,
     * because label views are touched only then.
     */
    var categoryLabelsVisible: Boolean = true
        set(value) {
            field = value
            rebuildLayout()
        }
    /**
     * Zero leaves each check box at its inflated minimum width; any other value is applied as its
     * minimum width in pixels.
     */
    var checkBoxMinWidth = 0
    var selectionChangedListener: ((Set<String>) -> Unit)? = null

    /**
     * Added to [horizontalGapEnd] to form the horizontal gap between the elements within the flow
     */
    var horizontalGapStart: Int = 0

    /**
     * Added to [horizontalGapStart] to form the horizontal gap between the elements within the flow
     */
    var horizontalGapEnd: Int = 0

    /**
     * The vertical gap between each element within the flow
     */
    var verticalGap: Int = 0

    /**
     * Whether the elements within the flow should be centered
     */
    var centered: Boolean = false

    /**
     * Returns the same set object held in selectedIds, not a copy, so it reflects later changes.
     */
    val selectedCategoryIds: Set<String>
        get() = selectedIds

    /**
     * With more than one id selected, which one comes first is not defined, because the set is a
     * HashSet.
     */
    val selectedCategoryId: String?
        get() = selectedIds.firstOrNull()

    override val layoutId: Int
        get() = R.layout.category_selector_view

    private val categories = mutableListOf<Category>()
    /**
     * Read during rebuildLayout to decide which check boxes start checked.
     */
    internal var selectedIds = HashSet<String>()
    private lateinit var flow: Flow

    /**
     * Propagates to every descendant of the root layout; rebuildLayout also copies the current
     * enabled state onto newly inflated categories.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.rootLayout.forEachChildRecursive { it.isEnabled = enabled }
    }

    /**
     * Child views are removed after the base restore and only come back on the next call that
     * rebuilds the layout.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(state)
        binding.rootLayout.removeAllViews()
    }

    fun setCategories(categories: List<Category>) {
        this.categories.clear()
        this.categories.addAll(categories)
        rebuildLayout()
    }

    fun setHasLabel(hasLabel: Boolean) {
        this.hasLabel = hasLabel
        rebuildLayout()
    }

    fun setCategorySelectionChangedListener(listener: (Set<String>) -> Unit) {
        selectionChangedListener = listener
    }

    /**
     * A null id leaves nothing selected, so the rebuild shows every box unchecked.
     */
    fun setSelectedCategoryId(selectedCategoryId: String?) {
        selectedIds.clear()
        selectedCategoryId?.also { selectedIds.add(it) }
        rebuildLayout()
    }

    fun setSelectedCategoryIds(selectedCategoryIds: Set<String>) {
        // Copied into a new HashSet, so later changes to the caller's set do not alter the
        // selection.
        selectedIds = HashSet(selectedCategoryIds)
        rebuildLayout()
    }

    /**
     * When an attribute is absent the defaults are: selectable true, hasLabel and centered false,
     * and every dimension 0.
     */
    override fun onInit(context: Context, attrs: AttributeSet?) {
        val themedAttrs = context.obtainStyledAttributes(attrs, ThemeAttrs.themeAttrs, 0, 0)
        selectable = themedAttrs.getBoolean(6, true)
        hasLabel = themedAttrs.getBoolean(4, false)
        checkBoxMinWidth = themedAttrs.dimensionFromAttribute(3)
        horizontalGapStart = themedAttrs.dimensionFromAttribute(1)
        horizontalGapEnd = themedAttrs.dimensionFromAttribute(0)
        verticalGap = themedAttrs.dimensionFromAttribute(2)
        centered = themedAttrs.getBoolean(5, false)
        themedAttrs.recycle()
    }

    /**
     * Returns 0 when the attribute holds no resource id; otherwise returns the dimension in whole
     * pixels, e.g. a resource resolving to 12.7px yields 12.
     */
    private fun TypedArray.dimensionFromAttribute(attr: Int): Int {
        val resId = getResourceId(attr, 0)
        return if (resId != 0) context.resources.getDimensionPixelOffset(resId) else 0
    }

    private fun rebuildLayout() {
        // Every rebuild starts from an empty root, so old check boxes and their listeners are
        // dropped before new ones are made.
        binding.rootLayout.removeAllViews()
        flow = Flow(context).apply {
            id = View.generateViewId()
            setHorizontalStyle(Flow.CHAIN_PACKED)
            // The Flow takes a single horizontal gap, so the two halves are summed, e.g. 8 + 4
            // gives 12px between neighbours.
            setHorizontalGap(horizontalGapStart + horizontalGapEnd)
            // A bias of 0.5 centers each packed row; 0 pushes it to the start.
            setHorizontalBias(if (centered) 0.5f else 0f)
            setVerticalStyle(Flow.CHAIN_PACKED)
            setVerticalGap(verticalGap)
            setWrapMode(Flow.WRAP_CHAIN)
            setOrientation(Flow.HORIZONTAL)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
        }
        ConstraintSet().apply {
            clone(binding.rootLayout)
            clear(flow.id, ConstraintSet.END)
            clear(flow.id, ConstraintSet.START)
            clear(flow.id, ConstraintSet.TOP)
            // Pins the Flow to the parent's start, end and top so it spans the width and grows
            // downward.
            connect(flow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(flow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(flow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            applyTo(binding.rootLayout)
        }
        binding.rootLayout.addView(flow)

        val referencedIds = IntArray(categories.size)
        categories.forEachIndexed { index, category ->
            val categoryLayout = LayoutInflater.from(context).inflate(R.layout.category_layout, binding.rootLayout, false) as ConstraintLayout
            categoryLayout.apply {
                // A fresh id is needed because the Flow tracks its members by id.
                id = View.generateViewId()
                requestLayout()
            }
            categoryLayout.findViewById<CheckBox>(R.id.toggle).apply {
                if (checkBoxMinWidth != 0) minWidth = checkBoxMinWidth
                if (selectedIds.contains(category.id)) {
                    isChecked = true
                }
                // Label text and visibility are set only when hasLabel is true; otherwise the
                // label keeps whatever the inflated layout defines.
                if (hasLabel) {
                    categoryLayout.findViewById<TextView>(R.id.label).apply {
                        visibility = if (categoryLabelsVisible) VISIBLE else GONE
                        text = category.label
                    }
                }
                text = category.name
                // Carries the category id on the check box itself.
                tag = category.id
                // Attached after isChecked has been set, so restoring the selection above does not
                // fire the listener.
                setOnCheckedChangeListener(CategoryCheckChangeListener(this@CategorySelector))
                // For example, label "Speed" and name "Late" give "Speed (Late)"; without a label
                // it is just "Late".
                contentDescription = if (hasLabel) "${category.label} (${category.name})" else category.name
            }
            categoryLayout.forEachChildRecursive { it.isEnabled = isEnabled }
            binding.rootLayout.addView(categoryLayout)
            // Ids are stored in category order, so the Flow lays out the boxes in the order given
            // to setCategories.
            referencedIds[index] = categoryLayout.id
        }
        flow.referencedIds = referencedIds
        // Queues one more layout request to run after the current message, once all children and
        // the Flow references are in place.
        post { requestLayout() }
    }
}
