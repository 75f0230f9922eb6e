/*
 * Custom-event action record; data-class equality compares all five fields, including the payload
 * map.
 */
package app.event.action

import com.google.crypto.tink.shaded.protobuf.m_2

internal data class CustomEventActionModel(
    val id: String,
    val title: String,
    val type: String,
    val name: String,
    val payload: Map<String, Any?>?,
) : m_2()
