/*
 * Supplies a LocationClientConfig through a static factory, while the Provider get method is not
 * supported.
 */
package app.providers;

import app.location3.LocationClientConfig;

import dependencies.DependencyContext;

import javax.inject.Provider;

public final class DependencyModule implements Provider<Object> {

    public static LocationClientConfig provideDependency(DependencyContext ctx) {

        // The context is ignored, and each call builds a new config.
        return new LocationClientConfig();
    }

    @Override
    public Object get() {

        throw new UnsupportedOperationException();
    }
}
