/*
 * Adapts a StreetViewSessionFactory to a plain function, so each call delegates to that factory
 * and builds a new session.
 */
package app.streetview

internal class DeferredStreetViewFactory(factory: StreetViewSessionFactory) : () -> StreetViewSession {

    private val factory: () -> StreetViewSession = factory

    override fun invoke(): StreetViewSession = factory()
}
