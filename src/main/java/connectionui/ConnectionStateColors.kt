package connectionui

import androidx.compose.ui.graphics.Color
import result.ConnectionState

/**
 * The colour that shows an IoT connection state at a glance: green connected, amber while
 * (about to be) connecting, red when the connection is unavailable or lost.
 */
val ConnectionState.iconTintColor: Color
    get() = when (this) {
        is ConnectionState.Connected -> Color(0xFF2E7D32)
        is ConnectionState.Initial, is ConnectionState.Connecting -> Color(0xFFF9A825)
        is ConnectionState.Unavailable, is ConnectionState.Disconnected -> Color(0xFFC62828)
    }
