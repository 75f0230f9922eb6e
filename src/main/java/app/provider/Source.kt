package app.provider

import app.provider.state.ProviderState
import kotlinx.coroutines.flow.Flow

/**
 * Interface implemented by classes which can provide an input source of data.
 */
interface Source<out T : ProviderState> {
    /**
     * Covariant T lets a Source of a subtype serve where a supertype is expected.
     */
    val source: Flow<T>
}
