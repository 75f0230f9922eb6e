package renrivel

import androidx.lifecycle.SavedStateHandle
import java.net.URLDecoder

class DescriptionArgs(savedStateHandle: SavedStateHandle) {

    /**
     * Throws IllegalStateException if the description argument is missing.
     */
    val description: String = run {
        val encodedDescription =
            checkNotNull(savedStateHandle.get<String>("description"))
        // The navigation argument arrives URL-encoded, so it is decoded here
        URLDecoder.decode(encodedDescription, CharsetHolder.charsetName)
    }
}
