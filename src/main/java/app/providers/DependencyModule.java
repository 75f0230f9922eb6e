package app.providers;

import app.location3.LocationClientConfig;

import dependencies.DependencyContext;

import inject.DiModule;

public final class DependencyModule implements DiModule {

    /**
     * Returns a new config on every call and ignores ctx; get() always throws.
     */
    public static LocationClientConfig provideDependency(DependencyContext ctx) {

        return new LocationClientConfig();
    }

    @Override
    public Object get() {

        throw new UnsupportedOperationException();
    }
}
