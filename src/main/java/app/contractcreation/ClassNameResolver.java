/*
 * Builds a SwitchableIdlingResource whose name is the JVM class name of
 * ContractNotificationClassNameProvider, read through Kotlin reflection.
 */
package app.contractcreation;

import app.contract.ContractNotificationClassNameProvider;
import app.contract.KClassProvider;
import app.di.DiModule;
import app.idling.SwitchableIdlingResource;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.jvm.KClassesJvm;

public final class ClassNameResolver implements DiModule {
    public static SwitchableIdlingResource provideIdlingResource(KClassProvider kClassProvider) {
        // throws if the provider is null
        kClassProvider.getClass();
        // The name depends only on that class, so each call returns a new resource with the same
        // name, whatever provider is passed.
        return new SwitchableIdlingResource(KClassesJvm.getJvmName(Reflection.getOrCreateKotlinClass(ContractNotificationClassNameProvider.class)));
    }
}
