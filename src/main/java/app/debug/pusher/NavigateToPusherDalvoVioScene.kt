/*
 * Navigates to pusherDalvoVioScene with the description URL-encoded as the path segment, so
 * slashes and other reserved characters cannot split the route.
 */
package app.debug.pusher

import androidx.navigation.NavController
import java.net.URLEncoder
import renrivel.CharsetHolder

internal class NavigateToPusherDalvoVioScene(
    private val navController: NavController,
) : (String) -> Unit {

    override fun invoke(description: String) {
        navController.navigate("pusherDalvoVioScene/" + URLEncoder.encode(description, CharsetHolder.charsetName))
    }
}
