package composestate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The flow's current value, recomposing the caller on each new one. */
@Composable
fun <T> StateFlow<T>.collectAsStateValue(): T = collectAsState().value
