package app.loyalty;

import di.DiModule;
import app.idling.SwitchableIdlingResource;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.jvm.KClassesJvm;

public final class TypeNamesKt implements DiModule {

  // The resource is named after the JVM name of ClassRetentionMarker.
  public static SwitchableIdlingResource typeName(LoyaltyPusherTopics topics) {
    return new SwitchableIdlingResource(KClassesJvm.getJvmName(Reflection.getOrCreateKotlinClass(ClassRetentionMarker.class)));
  }
}
