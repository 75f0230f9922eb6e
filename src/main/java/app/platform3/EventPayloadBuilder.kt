/*
 * Provides a shared flag supplier and builds event payload maps. Each map has empty clicks and
 * viewedMessages lists and one event. That event holds the lowercased category name, the given
 * type, the current time formatted by Timestamps, and, when available, attributes and a session
 * id.
 */
package app.platform3

import com.google.android.gms.internal.measurement.bb_2
import com.google.android.gms.internal.measurement.ya_2
import events.EventCategory
import java.util.Locale
import messaging.MessagingContext
import time.Timestamps

class EventPayloadBuilder : FlagSupplier {
  override fun get(): Any? {
    // Read only so that the flag definitions are initialised
    val flags = FlagDefinitions.all
    return (ya_2.b.get() as bb_2).h().toInt()
  }

  companion object {
    @JvmField val INSTANCE = EventPayloadBuilder()

    /** Builds a payload with no clicks or viewed messages and this single event. */
    @JvmStatic
    fun EventCategory.buildEventPayload(
      type: String?,
      params: Map<String, Any?>?,
      appMeta: MessagingContext
      ) = mapOf("clicks" to emptyList<Any>(), "viewedMessages" to emptyList<Any>(),
            "events" to
            listOf(
              mutableMapOf<String, Any?>(
                "type" to name.lowercase(Locale.forLanguageTag("en_US")),
                "name" to type,
                "timestamp" to Timestamps.format(System.currentTimeMillis()),
              ).apply {
                // A null or empty params map leaves out the attributes key entirely, so an empty
                // map is never sent as attributes.
                if (!params.isNullOrEmpty()) put("attributes", params)
                // The sessionId key is added only when the session has an id, so payloads built
                // before a session exists simply lack it.
                appMeta.session.sessionId?.let { s: String -> put("sessionId", s) }
              },
            ),
    )
  }
}
