package phone.number.ui

import android.content.Context
import app.animation.getResourceIdentifier
import io.jallalio.neptune.R
import java.util.Locale

/**
 * The flag drawables of the country selector: `flag_<region>` (lower case ISO region); a region
 * without its own flag gets the plain placeholder flag.
 */
object FlagResources {

    fun getFlagDrawableId(context: Context, region: String): Int =
        context.getResourceIdentifier("flag_" + region.lowercase(Locale.ROOT), "drawable")
            .takeIf { it != 0 } ?: R.drawable.flag_placeholder
}
