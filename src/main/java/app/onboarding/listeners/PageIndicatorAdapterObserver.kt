/*
 * Keeps the indicator's dots in step with the pager's adapter. A full data change, an insertion or
 * a removal each rebuilds the dots through refreshDots. Other notifications keep the base
 * behaviour.
 */
package app.onboarding.listeners

import androidx.recyclerview.widget.RecyclerView
import io.jallalio.neptune.feature.onboarding.view.PageIndicatorView

class PageIndicatorAdapterObserver(
    val indicator: PageIndicatorView,
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() = PageIndicatorView.refreshDots(indicator)
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = PageIndicatorView.refreshDots(indicator)
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = PageIndicatorView.refreshDots(indicator)
}
