/*
 * Events passed to MarketingFacade.trackEvent; DEFAULT is a ServiceArea with the identifier "0".
 */
package app.marketing

sealed class MarketingEvent {
    data object DisplayInAppMessage : MarketingEvent()

    data class ServiceArea(
        val identifier: String
    ) : MarketingEvent()

    companion object {
        val DEFAULT = ServiceArea("0")
    }
}
