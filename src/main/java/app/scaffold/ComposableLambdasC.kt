/*
 * Holds three composable lambdas, each with an empty body that draws nothing.
 */
package app.scaffold

import androidx.compose.runtime.Composable

object ComposableLambdasC {
    val lambda1: (@Composable () -> Unit) = {}
    val lambda2: (@Composable () -> Unit) = {}
    val lambda3: (@Composable () -> Unit) = {}
}
