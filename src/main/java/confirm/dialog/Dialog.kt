package confirm.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.theme.MaterialTheme.LocalColors

/**
 * A window dialog on the default surface with rounded corners. [isCancelable] lets the back key
 * dismiss it, [isOutsideCancelable] a tap outside; either calls [onDismissRequest].
 */
@Composable
fun Dialog(
    modifier: Modifier = Modifier,
    isCancelable: Boolean = false,
    isOutsideCancelable: Boolean = false,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    androidx.compose.ui.window.Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = isCancelable,
            dismissOnClickOutside = isOutsideCancelable,
        ),
    ) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            color = LocalColors.current.surfaceDefault,
        ) {
            Column(content = content)
        }
    }
}
