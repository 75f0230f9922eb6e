/*
 * Holds three composable lambdas with empty bodies, so invoking any renders nothing.
 */
package app.scaffold

import androidx.compose.runtime.Composable

object ComposableLambdasB {
    val lambda1: (@Composable () -> Unit) = {}
    val lambda2: (@Composable () -> Unit) = {}
    val lambda3: (@Composable () -> Unit) = {}
}
