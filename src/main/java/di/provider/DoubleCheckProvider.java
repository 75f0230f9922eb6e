package di.provider;

import javax.inject.Provider;

/**
 * Scopes a {@link DiModule} so that {@link #get} returns the same instance each time it is called,
 * using double-checked locking.
 *
 * @param <T> the type parameter for the Provider.
 */
public final class DoubleCheckProvider<T> implements Provider<T> {

    /**
     * This sentinel differs from every delegate result, so a delegate that returns null is cached
     * as null and not called again.
     */
    public static final Object UNINITIALIZED = new Object();
    /**
     * @param provider The backing provider which needs to get scoped.
     * @return The scoped provider. If <code>provider</code> is already a {@link DoubleCheckProvider}, it is returned as is.
     */
    public static <P extends Provider<T>, T> Provider<T> create(P provider) {

        // Already scoped, so it is returned as is and no second cache is added.
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }

        return new DoubleCheckProvider<>(provider);
    }

    public volatile Provider<T> delegate;
    /**
     * Volatile so the unlocked first read sees a value fully published by the thread that stored
     * it.
     */
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider<T> delegate) {

        this.delegate = delegate;
    }

    @Override
    public final T get() {

        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                // Checked again under the lock because another thread may have finished
                // initializing between the first read and taking the lock.
                if (result == UNINITIALIZED) {
                    result = delegate.get();

                    Object currentInstance = instance;

                    // A recursive call to get() from inside delegate.get() already stored a different result
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                            + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }

                    instance = result;
                    // Null out the reference to the provider. We are never going to need it again, so we can make it eligible
                    // for garbage collection.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
