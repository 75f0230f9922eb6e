package app.text

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

/**
 * The string resource [id] formatted with [formatArgs], as an [AnnotatedString] for Compose text.
 */
@Composable
fun annotatedStringResource(@StringRes id: Int, vararg formatArgs: Any): AnnotatedString =
    AnnotatedString(stringResource(id, *formatArgs))
