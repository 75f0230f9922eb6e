/*
 * Binds a header row for a coupon service area. On each bind it sets an accessibility delegate,
 * sets the top margin from the row's position, and pushes the header data into the binding. The
 * row's id follows the area, so a header keeps its id across list rebuilds.
 */
package vallavan

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.xwray.groupie.viewbinding.BindableItem
import app.coupon.databinding.RedeemButtonBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.coupon.model.CouponServiceArea
import androidx.core.view.ViewCompat
import app.animation.InfoAccessibilityDelegate
import app.animation.dpToPx

@LayoutRes
private val LAYOUT_RES = R.layout.service_area_header_item

/**
 * Top margin in dp: 0 for the row at position 0, 12 for all others.
 */
private const val TOP_MARGIN_INITIAL = 0F
private const val TOP_MARGIN_OTHER = 12F

data class ServiceAreaHeaderItem(
    val viewData: ServiceAreaHeaderViewData
) : BindableItem<RedeemButtonBinding>() {

    override fun getItemId(): Long {
        // An Any area uses the layout resource number as its id, and a Single area uses the hash
        // of its area's id.
        val id = when (val couponServiceArea = viewData.couponServiceArea) {
            is CouponServiceArea.Any -> LAYOUT_RES
            is CouponServiceArea.Single -> couponServiceArea.serviceArea.id.hashCode()
        }.toLong()
        return id
    }

    override fun getLayout(): Int = LAYOUT_RES

    override fun bind(viewBinding: RedeemButtonBinding, position: Int) {
        viewBinding.apply {
            ViewCompat.setAccessibilityDelegate(root, InfoAccessibilityDelegate())
            root.run {
                // The cast needs a parent that hands out margin layout params, and the dpToPx
                // result is cut to whole pixels.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = context.dpToPx(if (position == 0) TOP_MARGIN_INITIAL else TOP_MARGIN_OTHER).toInt()
                }
            }
            // executePendingBindings applies the new values now, not on the next frame, so a
            // recycled row never shows old data.
            setViewModel(viewData)
            executePendingBindings()
        }
    }

    override fun initializeViewBinding(view: View): RedeemButtonBinding =
        RedeemButtonBinding.bind(view)
}
