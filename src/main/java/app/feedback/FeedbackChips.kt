/*
 * Builds the feedback form body inside 24dp side padding. It shows a headline row, then the chip
 * group, then an optional free-text message field, separated by spacers. Chip selections and text
 * edits are only forwarded as ids and strings to the caller, which owns all state.
 */
package app.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.jallalio.neptune.R

@Composable
fun showFeedbackSection(
    modifier: Modifier = Modifier,
    headline: Int,
    inputHint: Int,
    messageMaxLengthChars: Int? = null,
    showMessageField: Boolean,
    message: String,
    feedbackChipData: List<FeedbackChipData>,
    onSelectedChipChange: (String) -> Unit,
    onMessageValueChange: (String) -> Unit,
) {
    Column(modifier = modifier.padding(horizontal = 24.dp)) {
        Spacer(Modifier.height(8.dp))
        // The input hint resource goes to the row's value, and the optional length limit goes to
        // its tag, which may be null.
        LabelValueRow(
            label = headline,
            value = inputHint,
            tag = messageMaxLengthChars,
        )
        Spacer(Modifier.height(24.dp))
        ChipGroup(
            chips = feedbackChipData,
            onSelectedChipChange = onSelectedChipChange,
        )
        Spacer(Modifier.height(24.dp))
        // When the flag is false, the message field is left out; only the trailing 24dp spacer
        // remains.
        if (showMessageField) {
            // The hint here is a fixed resource, whatever was passed as inputHint.
            MessageInput(
                hint = R.string.telvoZo_details_inputHint,
                messageInputValue = message,
                onMessageValueChange = onMessageValueChange,
            )
        }
    }
}
