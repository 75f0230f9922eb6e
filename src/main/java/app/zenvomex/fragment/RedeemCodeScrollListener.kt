/*
 * One-shot scroll listener. Once the packages list comes to rest, it focuses the redeem code item
 * and removes itself, so later scrolls leave focus alone. ScrollToRedeemCodeAction adds it before
 * starting its smooth scroll.
 */
package app.zenvomex.fragment

import androidx.recyclerview.widget.RecyclerView
import app.redeemcode.ui.RedeemCodeItem
import com.xwray.groupie.Item
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexFragment

class RedeemCodeScrollListener(
    val item: Item<*>,
    val fragment: ZenvoMexFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 0: scrolling has come to rest
        if (newState == 0) {
            (item as RedeemCodeItem).requestFocus()
            fragment.binding.packagesList.removeOnScrollListener(this)
        }
    }
}
