/*
 * Static factories for the phone verification scope: one builds an IdlingCounter, and the other
 * returns a new PopupControllerImpl each call.
 */
package app.auth.phoneverification;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.jvm.KClassesJvm;

import app.di.DiModule;
import app.idling.IdlingModule;
import app.idling.IdlingQualifier;
import app.idling.counter.IdlingCounter;
import app.popup.PopupDefaults;
import app.popup2.PopupControllerImpl;

public final class PhoneVerificationModule implements DiModule {
    public static IdlingCounter provideClassKey(IdlingModule idlingModule) {
       // The counter's name is the JVM class name of IdlingQualifier, obtained through Kotlin
       // reflection, and its flag is false.
       return new IdlingCounter(KClassesJvm.getJvmName(Reflection.getOrCreateKotlinClass(IdlingQualifier.class)), false);
    }

    public static PopupControllerImpl provideDefaults(PopupDefaults popupDefaults) {
        return new PopupControllerImpl();
    }
}
