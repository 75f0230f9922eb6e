package zentevan

import app.config.SettingsFactory

/**
 * Settings of the trip flow. [orderDebugFlag] keeps the side menu available on the order step
 * (for debugging; off by default, so the menu is hidden there).
 */
object ZenteVanFlags {
    val orderDebugFlag = SettingsFactory("zenteVan").registerSetting("zenteVan_order_debug_enabled", false)
}
