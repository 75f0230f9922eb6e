package event

import callback.ErrorCallback

/**
 * The marketing SDK's event service: the app's custom events and the
 * SDK's own (such as push clicks).
 */
interface EventServiceInternal {
    fun trackCustomEvent(eventName: String, eventAttributes: Map<String, String>?, completionListener: ErrorCallback?)

    fun trackInternalCustomEvent(eventName: String, eventAttributes: Map<String, String?>?, completionListener: ErrorCallback?)
}
