package app.util.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/**
 * The state flow's current value; the caller recomposes when it changes.
 */
@Composable
fun <T> StateFlow<T>.collectValue(): T = collectAsState().value
