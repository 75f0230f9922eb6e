/*
 * Action record naming an app event; its payload may be null or hold null values.
 */
package app.event.action

import com.google.crypto.tink.shaded.protobuf.m_2

internal data class AppEventActionModel(
    val id: String,
    val title: String,
    val type: String,
    val name: String,
    val payload: Map<String, Any?>?,
) : m_2()
