/*
 * Lays out a description text above a clickable label in a column aligned to the top and the
 * start, giving a message that offers a single action.
 */
package trip.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.settings.ui.ChipSpacing
import app.settings.ui.ClickableLabel
import app.theme.MaterialTheme.LocalTypography

/**
 * The caller's modifier applies only to the column, and each child gets its own modifier. The
 * composable holds no state, so every input comes from the caller.
 */
@Composable
fun MessageWithButtonContent(
    modifier: Modifier = Modifier,
    description: String,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the description gets horizontal padding, taken from the chip start padding, and the
        // label below it gets no padding here.
        Text(
            text = description,
            modifier = Modifier
                .padding(horizontal = ChipSpacing.chipPaddingStart),
            style = LocalTypography.current.titleSStrong,
        )
        // A tap on the label calls onButtonClick directly.
        ClickableLabel(
            text = buttonText,
            onClick = onButtonClick,
        )
    }
}
