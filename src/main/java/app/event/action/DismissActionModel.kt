/*
 * Dismiss action record with only an id, title and type, and no payload.
 */
package app.event.action

import com.google.crypto.tink.shaded.protobuf.m_2

internal data class DismissActionModel(
    val id: String,
    val title: String,
    val type: String,
) : m_2()
