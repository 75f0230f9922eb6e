package app.di2;

import annotations2.ClassRetainedAnnotation;
import annotations2.DispatcherManager;
import app.idling.SwitchableIdlingResource;
import app.reflect2.ClientInitializer;
import di.DiModule;
import rj0.DefaultDispatcher;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.jvm.KClassesJvm;

/**
 * DI module whose static methods each build one dependency; the DispatcherManager argument is only
 * null-checked.
 */
public final class JvmClassNames implements DiModule {
    public static SwitchableIdlingResource jvmClassName(DispatcherManager actionHandler) {
        // getClass() throws NullPointerException on a null argument before anything is built.
        actionHandler.getClass();
        return new SwitchableIdlingResource(KClassesJvm.getJvmName(Reflection.getOrCreateKotlinClass(ClassRetainedAnnotation.class)));
    }
    /**
     * Runs ClientInitializer.initialize on the holder's dispatcher before returning it, so callers
     * only receive it after that call.
     */
    public static DefaultDispatcher checkedField(DispatcherHolder instance) {
        DefaultDispatcher dispatcher = instance.dispatcher;
        ClientInitializer.initialize(dispatcher);
        return dispatcher;
    }
}
