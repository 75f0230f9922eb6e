/*
 * Builds a SwitchableIdlingResource named after the JVM class name of BinaryRetained, which it
 * gets through Kotlin reflection; the module argument is unused and each call yields a new
 * instance.
 */
package app.di.modules;

import app.idling.SwitchableIdlingResource;
import core.di.ArrayListFactory;
import core.di.BinaryRetained;
import di.DiModule;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.jvm.KClassesJvm;

public final class KotlinClassNameFactory implements DiModule {
    public static SwitchableIdlingResource create(ArrayListFactory module) {
        return new SwitchableIdlingResource(KClassesJvm.getJvmName(Reflection.getOrCreateKotlinClass(BinaryRetained.class)));
    }
}
