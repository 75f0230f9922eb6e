/*
 * Runs startup initializers named in a metadata bundle, building each one's dependencies first and
 * caching every created result by class. getInstance hands out a single lazily created instance.
 * discoverInitializers picks the classes out of the bundle and feeds each to doInitialize with one
 * shared in-progress set, and doInitialize recurses depth first through dependencies(). An
 * initializer already created is returned from initialized instead of being built again.
 */
package app.startup2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.StartupException;

import io.jallalio.neptune.R;

import tracing.TracingHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {

    public static final Object sLock = new Object();
    public static volatile AppInitializer sInstance;

    public final HashSet<Class<?>> initializerClasses;
    public final Context appContext;
    public final HashMap<Class<?>, Object> initialized;

    public AppInitializer(@NonNull Context context) {
        // Initializers receive this application context in create, not the caller's context.
        this.appContext = context.getApplicationContext();
        this.initializerClasses = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(@NonNull Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public void discoverInitializers(@Nullable Bundle metadata) {
        // Only metadata keys whose value equals this string are treated as class names; other keys
        // are skipped.
        String startupKey = appContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet discovered = new HashSet();

                // collect every metadata entry whose value marks it as a startup initializer
                for (String key : metadata.keySet()) {
                    if (startupKey.equals(metadata.getString(key, (String) null))) {
                        Class<?> clazz = Class.forName(key);
                        // Loaded classes that do not implement Initializer are silently ignored.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            initializerClasses.add(clazz);
                        }
                    }
                }

                for (Class<?> clazz : initializerClasses) {
                    this.doInitialize(clazz, discovered);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final Object doInitialize(@NonNull Class<?> initializerClass, @NonNull HashSet<Class<?>> initializing) {
        boolean tracing = TracingHelper.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(initializerClass.getSimpleName());
            }

            // Cycle check: A depending on B and B on A gives doInitialize(A), then
            // doInitialize(B), then doInitialize(A) with A still in the set; that
            // IllegalStateException is then wrapped in StartupException by each enclosing call's
            // catch.
            if (initializing.contains(initializerClass)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", initializerClass.getName());
                throw new IllegalStateException(message);
            }

            Object result;
            if (!initialized.containsKey(initializerClass)) {
                // Marked as in progress before dependencies are walked, and removed only after
                // create succeeds.
                initializing.add(initializerClass);

                try {
                    // Each initializer needs a no-argument constructor; any failure from here
                    // through create surfaces as StartupException.
                    Initializer initializer = (Initializer) initializerClass.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class clazz : (List<Class>) dependencies) {
                            if (!this.initialized.containsKey(clazz)) {
                                this.doInitialize(clazz, initializing);
                            }
                        }
                    }

                    result = initializer.create(appContext);
                    initializing.remove(initializerClass);
                    // Caching the result means a class listed as a dependency of several
                    // initializers is created only once.
                    initialized.put(initializerClass, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = initialized.get(initializerClass);
            }

            return result;
        } finally {
            Trace.endSection();
        }
    }
}
