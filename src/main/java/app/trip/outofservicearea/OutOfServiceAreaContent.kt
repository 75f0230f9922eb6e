/*
 * Wraps the out-of-service-area screen in one reusable composable lambda.
 */
package app.trip.outofservicearea

import androidx.compose.runtime.Composable

object OutOfServiceAreaContent {
  val content: @Composable () -> Unit = { OutOfServiceAreaScreen() }
}
