/*
 * Action record whose target is a parsed java.net.URL rather than a plain string.
 */
package app.event.action

import com.google.crypto.tink.shaded.protobuf.m_2
import java.net.URL

internal data class OpenExternalUrlActionModel(
    val id: String,
    val title: String,
    val type: String,
    val url: URL,
) : m_2()
