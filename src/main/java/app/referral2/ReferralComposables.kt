/*
 * Holds reusable Button content, a RowScope lambda that shows the text "back".
 */
package app.referral2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.text.BasicText

object ReferralComposables {
    val backButtonContent: @Composable RowScope.() -> Unit = {
        BasicText(text = "back")
    }
}
