/*
 * Static provider methods: one builds a SwitchableIdlingResource named after the JVM class name of
 * ClassRetainedAnnotation, the other returns the default dispatcher from a DispatcherHolder after
 * a non-null check.
 */
package app.di2;

import annotations2.ClassRetainedAnnotation;
import annotations2.DispatcherManager;
import app.idling.SwitchableIdlingResource;
import dagger.internal.Preconditions;
import di.DiModule;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.jvm.KClassesJvm;

public final class JvmClassNames implements DiModule {
    public static SwitchableIdlingResource jvmClassName(DispatcherManager actionHandler) {
        // getClass() throws NullPointerException on a null argument, so a missing
        // DispatcherManager fails here; the result of the call is otherwise ignored.
        actionHandler.getClass();
        return new SwitchableIdlingResource(KClassesJvm.getJvmName(Reflection.getOrCreateKotlinClass(ClassRetainedAnnotation.class)));
    }
    /**
     * Runs Preconditions.checkNotNullFromProvides on the holder's dispatcher before returning it, so callers
     * only receive it after that call.
     */
    public static CoroutineDispatcher checkedField(DispatcherHolder instance) {
        CoroutineDispatcher dispatcher = instance.getDefaultDispatcher();
        // checkNotNullFromProvides throws NullPointerException on null, so this method never
        // returns null.
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }
}
