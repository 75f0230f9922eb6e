package app.provider

import app.flow.Flow2
import app.provider.model.ProviderModel

/**
 * Interface implemented by classes which can provide an input source of data.
 */
interface Source<out T : ProviderModel> {
    /**
     * Covariant T lets a Source of a subtype serve where a supertype is expected.
     */
    val source: Flow2<T>
}
