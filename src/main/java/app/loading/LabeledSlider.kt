/*
 * Lays out a label, and optional supporting text below it, in a column that takes the free width,
 * with a Stepper placed after it in one vertically centered row. The label and supporting text
 * read their color from LocalContentColor, which switches to disabled shades when enabled is
 * false. The composable keeps no state: the Stepper reports each new value through onValueChange,
 * and the caller must pass it back in as value for the display to change.
 */
package app.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.contentColor
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography

object LabeledSlider {

    @Composable
    fun labeledSlider(
        modifier: Modifier = Modifier,
        label: String,
        supportingText: String? = null,
        value: Int = 0,
        range: IntRange = Int.MIN_VALUE..Int.MAX_VALUE,
        steps: Int = 0,
        stepSize: Int = 0,
        enabled: Boolean = true,
        showValue: Boolean = true,
        onValueChange: (Int) -> Unit,
    ) {
        // The empty semantics block with mergeDescendants set to true makes accessibility services
        // treat the label, supporting text and stepper as a single node.
        Row(
            modifier = modifier.semantics(mergeDescendants = true) {
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val colors = LocalColors.current

            // Row measures weighted children after unweighted ones, so the Stepper keeps its
            // natural width and this column fills whatever width remains, less 4dp of end padding.
            Column(
                modifier = Modifier
                    .padding(
                        end = 4.dp
                    )
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label's color comes from contentColor(enabled), so it dims together with the
                // rest of the row.
                CompositionLocalProvider(
                    LocalContentColor
                            provides colors.contentColor(enabled)
                ) {
                    Text(
                        text = label,
                        modifier = Modifier.semantics {
                            // Marks the label as disabled in semantics, so the disabled state is
                            // announced and not only shown by color.
                            if (!enabled) disabled()
                        },
                        style = LocalTypography.current.bodyMStrong,
                    )
                }

                // The 4dp gap is added only when supporting text is present, so a label on its own
                // has no trailing space.
                if (supportingText != null) {
                    Spacer(Modifier.fillMaxWidth().height(4.dp))
                }

                // Supporting text uses the reduced content color, or the disabled color when
                // enabled is false.
                CompositionLocalProvider(
                    LocalContentColor
                            provides if (enabled) colors.contentReduced else colors.contentDisabled
                ) {
                    if (supportingText != null) {
                        Text(
                            text = supportingText,
                            modifier = Modifier.semantics {
                                if (!enabled) disabled()
                            },
                            style = LocalTypography.current.bodySNormal
                        )
                    }
                }
            }

            // value and range reach Stepper unchanged, and this row does no clamping. The default
            // range spans every Int value. The tree's Stepper steps by one and always shows the
            // value, so steps, stepSize and showValue are not passed on.
            Stepper(
                value = value,
                valueRange = range,
                enabled = enabled,
                onValueChange = onValueChange
            )
        }


    }


}
