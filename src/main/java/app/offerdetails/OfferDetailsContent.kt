/*
 * Supplies the two composable lambdas that OfferDetailsScreen passes to its scaffold: the top-bar
 * title and the body sections.
 */
package app.offerdetails

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.offer.details.scene.veldevia.VeldeViaScreen
import io.jallalio.neptune.feature.offer.details.scene.serviceclass.ServiceClassScreen
import io.jallalio.neptune.feature.offer.details.scene.tripdetails.TripDetailsScreen

internal val titleContent: @Composable () -> Unit = {
    Text(text = stringResource(R.string.offerDetails_title))
}

/**
 * This runs in the scaffold's ColumnScope, so the three sections stack in the order they are
 * called. Reordering the calls reorders them on screen.
 */
internal val sectionsContent: @Composable ColumnScope.() -> Unit = {
    ServiceClassScreen()
    TripDetailsScreen()
    VeldeViaScreen()
}
