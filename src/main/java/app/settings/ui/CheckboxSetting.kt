/*
 * Draws a settings row with a label, an optional description and a trailing switch.
 * CheckboxSetting wraps plain strings in AnnotatedString and hands everything to
 * CheckboxSettingItem, which does the layout. The checked state is not stored here: the caller
 * owns it and gets changes through onCheckedChange. The enabled flag sets both the text colours
 * and whether the switch can be used.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.contentColor
import app.loading.SwitchWidget.switchWidget
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography

/**
 * A null description stays null, so no description text is drawn.
 */
@Composable
fun CheckboxSetting(
    modifier: Modifier = Modifier,
    label: String,
    description: String? = null,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    CheckboxSettingItem(
        modifier = modifier,
        label = AnnotatedString(label),
        description = description?.let { AnnotatedString(it) },
        checked = checked,
        enabled = enabled,
        onCheckedChange = onCheckedChange
    )
}

@Composable
fun CheckboxSettingItem(
    modifier: Modifier = Modifier,
    label: AnnotatedString,
    description: AnnotatedString? = null,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The same padding constants are used by SliderSetting and Title, so all these rows line up.
    Row(
        modifier = modifier.padding(horizontal = SettingHorizontalPadding, vertical = SettingVerticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width the switch does not need, and the 20.dp end
        // padding keeps long labels clear of the switch.
        Column(
            modifier = Modifier
                .padding(end = 20.dp)
                .weight(1f)
        ) {
            // The label colour comes from contentColor(enabled) on the theme colours.
            CompositionLocalProvider(
                LocalContentColor provides LocalColors.current.contentColor(enabled),
            ) {
                Text(
                    text = label,
                    style = LocalTypography.current.bodyMStrong
                )
            }
            // The description colour is picked inline: contentReduced when enabled,
            // contentDisabled otherwise. The provider is set up even when description is null, and
            // then nothing is drawn.
            CompositionLocalProvider(
                LocalContentColor provides if (enabled) {
                    LocalColors.current.contentReduced
                } else {
                    LocalColors.current.contentDisabled
                },
            ) {
                if (description != null) {
                    Text(
                        text = description,
                        style = LocalTypography.current.bodySNormal
                    )
                }
            }
        }
        // The switch shares the row's enabled flag, and onCheckedChange is passed straight
        // through.
        switchWidget(
            checked = checked,
            enabled = enabled,
            onCheckedChange = onCheckedChange
        )
    }
}
