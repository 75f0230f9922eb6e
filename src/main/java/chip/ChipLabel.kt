package chip

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A pill-shaped label filled with one solid colour around its content.
 */
@Composable
fun ChipLabel(
    modifier: Modifier = Modifier,
    solidColor: Color,
    content: @Composable () -> Unit,
) = Surface(modifier = modifier, shape = RoundedCornerShape(percent = 50), color = solidColor, content = content)
