package renrivel

import androidx.compose.runtime.Composable
import io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.PusherDalvoVioScreen

@Composable
fun DescriptionScreen(onClose: () -> Unit) {
  // Shows PusherDalvoVioScreen and passes onClose through unchanged.
  PusherDalvoVioScreen(onNavigateUp = onClose)
}
