/*
 * Supplies a GooglePayClientConfig through a static factory, while the Provider get method is not
 * supported.
 */
package app.di6;

import altdependencies.AltDependencyContext;

import googlePay.GooglePayClientConfig;

import javax.inject.Provider;

public final class AltDependencyModule implements Provider<Object> {

    public static GooglePayClientConfig provideAltDependency(AltDependencyContext ctx) {

        // The context is ignored, and each call returns a new config.
        return new GooglePayClientConfig();
    }

    @Override
    public Object get() {

        throw new UnsupportedOperationException();
    }
}
