package io.jallalio.neptune.feature.offer.details.scene.veldevia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors

/**
 * The price parts' loading placeholder (its caller: `VeldeViaContent`): two
 * blocks in the reduced surface colour, where the trip price and the first price part will stand.
 */
object VeldeVia {

    @Composable
    fun Content(modifier: Modifier = Modifier) {
        Column(modifier = modifier.fillMaxWidth()) {
            Block(Modifier.fillMaxWidth())
            Block(Modifier.padding(top = 20.dp).fillMaxWidth(0.6f))
        }
    }

    @Composable
    private fun Block(modifier: Modifier) {
        Column(modifier.height(24.dp).background(LocalColors.current.surfaceReduced, RoundedCornerShape(4.dp))) {}
    }
}
