/*
 * Inflates real app layouts under the app theme and reads texts back from the components in them,
 * checking each text against the string resources the layout names. Each test compares two lists
 * built in the same order, so a mismatch shows which text differs.
 */
package io.jallalio.neptune.core.design.components

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.core.design.components.button.SwitchWithLabel
import io.jallalio.neptune.core.design.components.textfield.TextInput
import io.jallalio.neptune.core.design.components.textview.TwoLineGuider
import io.jallalio.neptune.core.design.components.view.NoContentDescription
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The design components read their attributes through the numbered arrays of io.StyleableIds; each
 * kind shows what one of the app's layouts sets on it.
 */
@RunWith(RobolectricTestRunner::class)
class ComponentAttributesTest {

    /**
     * The app theme lets the layouts' theme attributes resolve when the components inflate.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Neptune)

    /**
     * The layout is inflated with no parent, so the root's layout params are not applied, and only
     * the found child is returned.
     */
    private fun <T : View> inflate(layout: Int, id: Int): T = LayoutInflater.from(context).inflate(layout, null).findViewById(id)

    /**
     * Keeps the order of the ids, which each assertion relies on when it compares lists.
     */
    private fun strings(vararg ids: Int) = ids.map { context.getString(it) }

    @Test
    fun switchShowsItsLabelAndDescription() {
        val root = LayoutInflater.from(context).inflate(R.layout.permission_request_fragment, null)
        // This row is found by its view tag rather than by an id, and its binding gives the inner
        // label and description views.
        val row = root.findViewWithTag<SwitchWithLabel>("binding_4").binding
        assertEquals(strings(R.string.accountAndPrivacy_locationPermission_title, R.string.accountAndPrivacy_locationPermission_description),
            listOf(row.labelView.text.toString(), row.descriptionView.text.toString()))
    }

    @Test
    fun buttonShowsItsWord() {
        val button = inflate<PrimaryButton>(R.layout.authentication_welcome_fragment, R.id.authentication_welcome_start)
        assertEquals(strings(R.string.authentication_welcome_startButton), listOf(button.text.toString()))
    }

    @Test
    fun fieldShowsItsHint() {
        val field = inflate<TextInput>(R.layout.billing_address_fragment, R.id.street)
        // The hint sits on the inner input layout, not on the TextInput itself.
        assertEquals(strings(R.string.paymentData_billingAddress_street_hint), listOf(field.binding.inputLayout.hint.toString()))
    }

    @Test
    fun guiderShowsItsTitleAndCopy() {
        val row = inflate<TwoLineGuider>(R.layout.legal_fragment, R.id.imprint)
        // The guider's copy is read through its own property, while the title comes from its
        // binding.
        assertEquals(strings(R.string.legalMenu_imprint_title, R.string.legalMenu_imprint_description),
            listOf(row.binding.titleView.text.toString(), row.copyText.toString()))
    }

    @Test
    fun errorViewShowsItsTexts() {
        val view = inflate<NoContentDescription>(R.layout.loyalty_overview_fragment, R.id.noContentView)
        // The error view exposes its title, description and button texts as properties.
        assertEquals(
            strings(R.string.loyalty_common_error_noConnection_title, R.string.loyalty_common_error_noConnection_description,
                R.string.loyalty_common_error_noConnection_retryButton),
            listOf(view.titleText, view.descriptionText, view.buttonText),
        )
    }
}
