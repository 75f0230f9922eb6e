/*
 * Holds the drawing settings and hit-testing math for an index bar on an
 * IndexFastScrollRecyclerView, and scrolls the list to a picked section. Style values are resolved
 * once at construction: -1 means unset, and a fixed default is used instead. It registers on a
 * SectionIndexer adapter and keeps a copied snapshot of its sections. The caller must assign
 * indexBarRect before any touch or position query.
 */
package app.recyclerview

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.widget.SectionIndexer
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.dpToPx
import io.jallalio.neptune.core.design.components.recyclerview.IndexFastScrollRecyclerView

class IndexBarController(
    context: Context,
    val recyclerView: IndexFastScrollRecyclerView
) : RecyclerView.AdapterDataObserver() {

    val maxPopupWidth = context.dpToPx(320f)

    /**
     * The fallbacks 20 and 10 are raw pixel values; resolved dimension resources also come back in
     * pixels.
     */
    val indexBarWidth = if (recyclerView.indexBarWidth != -1) context.resources.getDimensionPixelSize(
        recyclerView.indexBarWidth
    ) else 20
    val indexBarBackgroundColor = if (recyclerView.indexBarBackgroundColor != -1) {
        context.resources.getColor(
            recyclerView.indexBarBackgroundColor, null
        )
    } else {
        Color.parseColor("#FFFFFF")
    }
    val indexBarTextSize = if (recyclerView.indexBarTextSize != -1) context.resources.getDimensionPixelSize(
        recyclerView.indexBarTextSize
    ) else 10
    val indexBarTextColor = if (recyclerView.indexBarTextColor != -1)
        context.resources.getColor(recyclerView.indexBarTextColor, null)
    else Color.parseColor("#000000")
    val indexBarTypeface = if (recyclerView.indexBarTextTypeFace != -1) ResourcesCompat.getFont(
        context, recyclerView.indexBarTextTypeFace
    ) else null
    val indexBarHighlightTextColor =
        if (recyclerView.indexBarHighlightTextColor != -1) context.resources.getColor(
            recyclerView.indexBarHighlightTextColor, null
        )
        else Color.WHITE

    /**
     * Set only by attachAdapter when the adapter is a SectionIndexer; onChanged and
     * scrollToSection throw if it was never set.
     */
    lateinit var sectionIndexer: SectionIndexer
    var sections: Array<Any>? = null

    lateinit var indexBarRect: RectF
    var isVisible = true
    var selectedSection = -1
    var isDragging = false

    init {
        attachAdapter(recyclerView.adapter)
    }

    /**
     * Only the whole-data-set callback is overridden, so range insertions or removals leave
     * sections unchanged until the next full change notification.
     */
    override fun onChanged() {
        sections = sectionIndexer.sections.copyOf()
    }

    /**
     * Check if the coordinates provided are in the index list view frame.
     *
     * @param x The x coordinate of the event.
     * @param y The y coordinate of the event.
     * @return true if the event we are testing is on the indexMenu; false otherwise.
     */
    fun isTouchInIndexBar(x: Float, y: Float): Boolean {
        // The right edge is not checked, so any x at or past the left edge counts; the vertical
        // range includes both the top and bottom edges.
        return x >= indexBarRect.left && y >= indexBarRect.top && y <= indexBarRect.top + indexBarRect.height()
    }

    fun getSectionIndexForY(y: Float): Int {
        sections?.let { sections ->
            if (sections.isEmpty()) return 0
            if (y < indexBarRect.top) {
                return 0
            } else if (y >= indexBarRect.top + indexBarRect.height()) {
                return sections.size - 1
            }
            val relativePos = y - indexBarRect.top
            // Example: top 100, height 202 and 10 sections give a step of 20 px. A y of 150 maps
            // to 50/20 = 2, while a y of 301 gives 10.05, which is truncated to 10 and capped at
            // 9.
            return (relativePos / ((indexBarRect.height() - 2 /* Bottom and top margins */) / sections.size)).toInt()
                .coerceAtMost(sections.size - 1)
        }
        return 0
    }

    fun scrollToSection() {
        val layoutManager = recyclerView.layoutManager ?: return
        val adapterPosition = sectionIndexer.getPositionForSection(selectedSection)
        if (layoutManager is LinearLayoutManager) {
            // Offset 0 puts the section's first item at the top edge; other layout managers only
            // bring it into view.
            layoutManager.scrollToPositionWithOffset(adapterPosition, 0)
        } else {
            layoutManager.scrollToPosition(adapterPosition)
        }
    }

    fun attachAdapter(adapter: RecyclerView.Adapter<*>?) {
        if (adapter is SectionIndexer) {
            adapter.registerAdapterDataObserver(this)
            sectionIndexer = adapter
            // The array is copied, so later changes inside the indexer stay hidden until onChanged
            // copies it again.
            sections = adapter.sections.copyOf()
        }
    }

}
