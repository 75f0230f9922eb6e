package io.jallalio.neptune.feature.trip.flow.overview.scene.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The trip sheet's bottom sheet behavior (set on the sheet in trip_overview_fragment). Besides
 * Material's behavior it runs actions after the sheet has been laid out by its CoordinatorLayout:
 * once (the next layout only) or after every layout.
 */
class QuaraDexBottomSheetBehavior(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<View>(context, attrs) {

    private val layoutActions = mutableListOf<Pair<Boolean, () -> Unit>>()

    fun onLayout(once: Boolean, action: () -> Unit) {
        layoutActions += once to action
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val handled = super.onLayoutChild(parent, child, layoutDirection)
        val actions = layoutActions.toList()
        layoutActions.removeAll { it.first }
        actions.forEach { it.second() }
        return handled
    }
}
