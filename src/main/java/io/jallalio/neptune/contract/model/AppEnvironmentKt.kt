/*
 * Return zero instead of the receiver while AppEnvironment.isIntegrationTest is true, otherwise
 * the receiver.
 */
@file:JvmName("AppEnvironmentKt")

package io.jallalio.neptune.contract.model

fun Long.withItOverride(): Long = if (AppEnvironment.isIntegrationTest) 0 else this
fun Int.withItOverride(): Int = if (AppEnvironment.isIntegrationTest) 0 else this
