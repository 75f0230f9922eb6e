/*
 * Holds three composable lambdas whose bodies are empty, so none emits any UI.
 */
package app.scaffold

import androidx.compose.runtime.Composable

object ComposableLambdasA {
    val lambda1: (@Composable () -> Unit) = {}
    val lambda2: (@Composable () -> Unit) = {}
    val lambda3: (@Composable () -> Unit) = {}
}
