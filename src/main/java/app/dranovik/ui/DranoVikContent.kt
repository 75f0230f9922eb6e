/*
 * Compose values that serve as defaults and preview bodies for the authentication scaffold: an
 * empty slot, the NFC title, and a scaffold with a one-line body and a no-op close action.
 */
package app.dranovik.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.jallalio.neptune.R
import app.theme.MaterialTheme.LocalTypography

internal val placeholderPreview: @Composable () -> Unit = {}

/**
 * The scaffold uses this as its top-bar title on every screen, not only in previews.
 */
internal val titlePreview: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.boardingAuthentication_nfc_title),
        style = LocalTypography.current.titleSStrong,
    )
}

internal val scaffoldPreview: @Composable ColumnScope.() -> Unit = {
    Text("Empty scene")
}

internal val DranoVikScaffoldPreview: @Composable () -> Unit = {
    DranoVikAuthenticationScaffold(
        onNavigateUp = EmptyUnitAction,
        content = scaffoldPreview,
    )
}
