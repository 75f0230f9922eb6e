package app.attribution

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import logging.Logger

/**
 * Receives Adjust's attribution updates; the app only logs them.
 */
class AttributionChangedListener : OnAttributionChangedListener {

    override fun onAttributionChanged(attribution: AdjustAttribution?) {
        Logger.log("Attribution changed: $attribution")
    }
}
