/*
 * Renders a phone number row with a tappable country selector (flag, dropdown arrow and calling
 * code) followed by a text field for the rest of the number. The full phoneNumber comes in from
 * the caller, and the calling-code prefix is stripped before it is shown. Each edit in the field
 * goes straight to onPhoneNumberUpdate, so the caller owns the state and decides how to join it
 * back with the code. Tapping the selector only calls onCountrySelectorClick, so opening a picker
 * and changing the country are up to the caller.
 */
@file:Suppress("DEPRECATION_ERROR")

package phone.number.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.loading.TextFieldInput
import app.animation.insertZeroWidthSpaces
import app.theme.LocalAppTypography
import app.theme.MaterialTheme.LocalColors
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.customer.phone.number.model.Country

@Composable
public fun PhoneNumberInput(
    modifier: Modifier = Modifier,
    country: Country,
    phoneNumber: String,
    inputModifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onPhoneNumberUpdate: (String) -> Unit,
    onCountrySelectorClick: () -> Unit,
) {
    // For example, with calling code "+1" and phoneNumber "+1234", the field shows "234". A number
    // that doesn't start with the code is shown unchanged. The value is recomputed only when
    // country or phoneNumber changes.
    val phoneNumberWithoutCountryCode = remember(country, phoneNumber) {
        phoneNumber.removePrefix(country.formattedCountryCallingCode)
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Remembered so the same interaction source, and with it the ripple's pressed state,
        // survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        val pressedSurfaceColor = LocalColors.current.surfacePressed

        // The whole flag, arrow and code group is one click target with an unbounded 24 dp ripple
        // in the surfacePressed colour. The test tags on it and its children let UI tests find
        // each part.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(
                        bounded = false,
                        radius = 24.dp,
                        color = pressedSurfaceColor,
                    ),
                    onClick = onCountrySelectorClick,
                )
                .testTag("countrySelector"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CountryFlagPanel(country = country)
            Spacer(modifier = Modifier
                .width(6.dp))
            Icon(
                painter = painterResource(R.drawable.phone_number_input_arrow_down),
                contentDescription = null,
            )
            Spacer(modifier = Modifier
                .width(8.dp))
            Text(
                text = country.formattedCountryCallingCode,
                modifier = Modifier
                    .testTag("countryCodeText"),
                style = LocalAppTypography.current.body,
            )
        }
        Spacer(modifier = Modifier
            .width(10.dp))

        // The field shows only the stripped number. Its new value is passed on as is, without the
        // calling code added back.
        TextFieldInput(
            modifier = inputModifier,
            value = phoneNumberWithoutCountryCode,
            label = stringResource(R.string.authPhoneNumber_phoneNumberPlaceholder),
            textFieldModifier = Modifier
                .semantics(
                    mergeDescendants = false,
                    properties = remember<SemanticsPropertyReceiver.() -> Unit>(phoneNumberWithoutCountryCode) {
                        {
                            // This replaces the field's semantics text with insertZeroWidthSpaces
                            // applied to the shown number. The lambda is remembered with the
                            // number as its key, so the semantics block is rebuilt only when the
                            // number changes.
                            text = AnnotatedString(
                                text = phoneNumberWithoutCountryCode.insertZeroWidthSpaces(),
                                spanStyles = emptyList(),
                            )
                        }
                    },
                )
                .testTag("phoneNumberInput"),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onValueChange = onPhoneNumberUpdate,
        )
    }
}
