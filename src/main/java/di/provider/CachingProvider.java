/*
 * Wraps a provider and caches its first result, then drops the delegate so later calls return the
 * stored instance.
 */
package di.provider;

import app.di.AppComponent;

import inject.DiModule;

public final class CachingProvider<T> implements DiModule<T> {

    public static final Object UNINITIALIZED = new Object();

    public volatile DiModule<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public CachingProvider(AppComponent.SwitchingProvider delegate) {

        this.delegate = delegate;
    }

    @Override
    public final T get() {

        Object result = instance;
        if (result == UNINITIALIZED) {
            DiModule<T> provider = delegate;
            // A null delegate means an earlier call stored instance before clearing the delegate,
            // so rereading instance yields that value.
            if (provider == null) {
                return (T) instance;
            }

            result = provider.get();
            instance = result;
            delegate = null;
        }

        return (T) result;
    }
}
