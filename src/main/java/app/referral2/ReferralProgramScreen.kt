/*
 * Compose UI for the referral program. ReferralProgramRoute obtains the view model, collects its
 * state flow with lifecycle awareness and passes the current value to the stateless
 * ReferralProgramContent. That composable shows placeholder text, the state's string form and a
 * back button wired to onNavigateUp.
 */
package app.referral2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Button
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

object ReferralProgramScreen {

    @Composable
    fun ReferralProgramRoute(
        viewModel: ReferralProgramViewModel = viewModel(),
        onNavigateUp: () -> Unit,
    ) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // it recomposes on each new state.
        val state = viewModel.state.collectAsStateWithLifecycle().value
        ReferralProgramContent(state = state, onNavigateUp)
    }

    @Composable
    fun ReferralProgramContent(
        state: ReferralProgramViewModel.ViewState,
        onNavigateUp: () -> Unit,
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BasicText(text = "\uD83C\uDFD7\uFE0F Referral Program WIP")
            // Prints the data object's toString, e.g. "ViewState: Loading".
            BasicText(text = "ViewState: $state")
            Button(
                onClick = onNavigateUp,
                content = ReferralComposables.backButtonContent
            )
        }
    }
}
