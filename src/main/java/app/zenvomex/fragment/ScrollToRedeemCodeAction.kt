/*
 * Scrolls the packages list to the redeem code item and focuses it. Focus comes from
 * RedeemCodeScrollListener once the scroll settles, or at once if the item is already completely
 * visible. Nothing happens if the adapter holds no redeem code group.
 */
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
                fragment.binding.packagesList.addOnScrollListener(RedeemCodeScrollListener(redeemCodeItem, fragment))
                val position = fragment.adapter.getAdapterPosition(redeemCodeItem)
                (fragment.binding.packagesList.layoutManager as LinearLayoutManager).apply {
                    fragment.binding.packagesList.smoothScrollToPosition(position)
                    // The visible range is read right after starting the smooth scroll, from the
                    // current layout. For example, completely visible items 3..7 with position 5
                    // get focus immediately.
                    val startCompletelyVisibleIndex = findFirstCompletelyVisibleItemPosition()
                    val endCompletelyVisibleIndex = findLastCompletelyVisibleItemPosition()

                    // Already fully on screen, so no scroll event will follow to focus the item
                    if (position <= endCompletelyVisibleIndex) {
                        if (startCompletelyVisibleIndex <= position) {
                            (redeemCodeItem as RedeemCodeItem).requestFocus()
                        }
                    }
                }
            }
        }
    }
}
