package app.ui.scroll

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import io.jallalio.neptune.R

/**
 * The toolbar shows its shadow whenever the content is scrolled away from the top; toolbar may
 * be null.
 */
internal fun bindScrollView(
    toolbar: Toolbar?,
    scrollView: NestedScrollView
) {
    scrollView.setOnScrollChangeListener(
        NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            toolbar.setToolbarElevation(scrollY != 0)
        },
    )
}

internal fun bindRecyclerView(
    toolbar: Toolbar?,
    recyclerView: RecyclerView
) {
    // Elevation is recomputed on every scroll delta, so it follows the list position in both
    // directions.
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            // The toolbar is elevated while content is scrolled away from the top.
            val canScrollUp = view.canScrollVertically(-1)
            toolbar.setToolbarElevation(canScrollUp)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = Unit
    })
}

/**
 * A null receiver is a no-op, so callers can pass an absent toolbar. When enabled, elevation is
 * toolbar_elevation in pixels; otherwise it is 0.
 */
internal fun Toolbar?.setToolbarElevation(enable: Boolean) {
    val toolbar = this ?: return
    toolbar.elevation = if (enable) toolbar.resources.getDimensionPixelSize(R.dimen.toolbar_elevation)
        .toFloat() else 0f
}
