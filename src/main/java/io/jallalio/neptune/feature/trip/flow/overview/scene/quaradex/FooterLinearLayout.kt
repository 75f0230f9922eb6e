/*
 * Keeps a chosen footer child last in a LinearLayout. The footer id is read from XML attributes.
 * The footer view is tracked as children are added and removed. Each addView and addViewInLayout
 * override redirects an insert that would land after the footer to the footer's own index, so the
 * footer shifts one place and stays last.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import io.jallalio.neptune.R

/**
 * A subclass of [LinearLayout] which ensures that the view with [footerViewId] is always last in
 * the layout order.
 */
class FooterLinearLayout : LinearLayout {

    /**
     * Read from the first attribute of the FooterLinearLayout styleable; it stays 0 when attrs is
     * null or the attribute is unset.
     */
    var footerViewId: Int = 0
    /**
     * Set when a child with footerViewId is added and cleared when it is removed; while null,
     * inserts keep their requested index.
     */
    var footerView: View? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.FooterLinearLayout, 0, 0)
            footerViewId = attributes.getResourceId(0, 0)
            attributes.recycle()
        }
    }

    override fun onViewAdded(child: View) {
        if (child.id == footerViewId) {
            footerView = child
        }
        super.onViewAdded(child)
    }

    override fun onViewRemoved(child: View) {
        if (child.id == footerViewId) {
            footerView = null
        }
        super.onViewRemoved(child)
    }

    override fun addView(child: View, index: Int) {
        var newIndex = index
        footerView?.let {
            val currentFooterViewIndex = indexOfChild(it)
            // For example, with children A, B and footer F at index 2, addView(C, -1) inserts at
            // 2, giving A, B, C, F. addView(C, 1) keeps index 1.
            if (index == -1 || index > currentFooterViewIndex) {
                newIndex = currentFooterViewIndex
            }
        }
        super.addView(child, newIndex)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        var newIndex = index
        footerView?.let {
            val currentFooterViewIndex = indexOfChild(it)
            if (index == -1 || index > currentFooterViewIndex) {
                newIndex = currentFooterViewIndex
            }
        }
        super.addView(child, newIndex, params)
    }

    public override fun addViewInLayout(
        child: View,
        index: Int,
        params: ViewGroup.LayoutParams
    ): Boolean {
        var newIndex = index
        footerView?.let {
            val currentFooterViewIndex = indexOfChild(it)
            if (index == -1 || index > currentFooterViewIndex) {
                newIndex = currentFooterViewIndex
            }
        }
        return super.addViewInLayout(child, newIndex, params)
    }

    public override fun addViewInLayout(
        child: View,
        index: Int,
        params: ViewGroup.LayoutParams,
        preventRequestLayout: Boolean
    ): Boolean {
        var newIndex = index
        footerView?.let {
            val currentFooterViewIndex = indexOfChild(it)
            if (index == -1 || index > currentFooterViewIndex) {
                newIndex = currentFooterViewIndex
            }
        }
        return super.addViewInLayout(child, newIndex, params, preventRequestLayout)
    }
}
