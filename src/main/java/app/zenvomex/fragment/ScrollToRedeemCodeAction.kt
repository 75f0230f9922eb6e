package app.zenvomex.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.redeemcode.ui.RedeemCodeItem
import app.ui.scroll.findTopLevelGroup
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexFragment

class ScrollToRedeemCodeAction(
    val fragment: ZenvoMexFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.let { fragment ->
            fragment.adapter.findTopLevelGroup(RedeemCodeItemFilter)?.let { redeemCodeItem ->
                fragment.binding24.recyclerView.j(RedeemCodeScrollListener(redeemCodeItem, fragment))
                val position = fragment.adapter.s(redeemCodeItem)
                (fragment.binding24.recyclerView.layoutManager as LinearLayoutManager).apply {
                    fragment.binding24.recyclerView.j0(position)
                    // Indices of the first and last completely visible children, or -1 when there
                    // are none.
                    val firstVisibleView = S0(0, x(), true, false)
                    val startCompletelyVisibleIndex = if (firstVisibleView == null) -1 else RecyclerView.n_2.I(firstVisibleView)
                    val lastVisibleView = S0(x() - 1, -1, true, false)
                    val endCompletelyVisibleIndex = if (lastVisibleView != null) RecyclerView.n_2.I(lastVisibleView) else -1

                    // Already fully on screen, so no scroll event will follow to focus the item
                    if (position <= endCompletelyVisibleIndex) {
                        // Focuses directly only when the item lies within both fully visible
                        // bounds.
                        if (startCompletelyVisibleIndex <= position) {
                            (redeemCodeItem as RedeemCodeItem).requestFocus()
                        }
                    }
                }
            }
        }
    }
}
