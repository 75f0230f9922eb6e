/*
 * Static provider that builds a SwitchableIdlingResource named with the JVM class name of
 * BinaryRetainedAnnotation; calling getClass() on the argument makes a null DispatcherManager
 * throw.
 */
package app.di2;

import annotations2.BinaryRetainedAnnotation;
import annotations2.DispatcherManager;
import app.idling.SwitchableIdlingResource;
import di.DiModule;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.jvm.KClassesJvm;

public final class JvmDescriptorClassNames implements DiModule {
    public static SwitchableIdlingResource jvmClassName(DispatcherManager actionHandler) {
        actionHandler.getClass();
        return new SwitchableIdlingResource(KClassesJvm.getJvmName(Reflection.getOrCreateKotlinClass(BinaryRetainedAnnotation.class)));
    }
}
