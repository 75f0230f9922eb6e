/*
 * Draws a small flag icon for a Country, choosing the drawable from the country's region and
 * labelling it with the country's name for accessibility. The caller's modifier is applied first,
 * then the fixed size and rounded clip.
 */
package phone.number.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import io.jallalio.neptune.shared.customer.phone.number.model.Country

@Composable
public fun CountryFlagPanel(modifier: Modifier = Modifier, country: Country) {
    val context = LocalContext.current
    val region = country.region

    // The drawable id is only looked up again when the region changes.
    val icon = painterResource(
        remember(region) {
            // FlagResources turns the context and region into a drawable id, which painterResource
            // then loads.
            FlagResources.getFlagDrawableId(
                context,
                region,
            )
        },
    )

    // Color.Unspecified switches off Icon's default tint so the flag keeps its own colours. The
    // size comes after the caller's modifier, so the flag is always a 24 by 16 dp box.
    Icon(
        painter = icon,
        contentDescription = country.name,
        modifier = modifier
            .size(24.dp, 16.dp)
            .clip(RoundedCornerShape(2.dp)),
        tint = Color.Unspecified,
    )
}
