package redeemcode.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame `RedeemCodeView` inflates its `redeem_code_view` layout into. */
open class RedeemCodeViewBase(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
