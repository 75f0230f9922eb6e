package app.theme

import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import app.loading.barWithTitle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The design components' colours come from the scheme AppTheme is given. */
@RunWith(RobolectricTestRunner::class)
class AppColorsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun appThemeGivesTheComponentsTheColoursOfItsScheme() {
        val scheme = LightColorSchemes.create().copy(actionPrimaryDefault = Color.Red, contentDefault = Color.Blue)
        var colors: AppColors? = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                MaterialTheme.AppTheme(colors = scheme) {
                    colors = LocalAppColors.current
                    barWithTitle(title = { Text("Hilfe") })
                }
            }
        })

        compose.onNodeWithText("Hilfe").assertExists()
        assertEquals(Color.Red, colors!!.primary)
        assertEquals(Color.Blue, colors!!.textPrimary)
    }
}
