/*
 * Builds a fixed four-entry string map whose platform entry is always ANDROID; callers read it
 * through the Map interface.
 */
package io.jallalio.neptune.feature.authentication.client.amplify.model

class ClientMetadata(installationId: String, language: String, clientIdentifier: String) :
    Map<String, String> by mapOf(
        "installationId" to installationId,
        "platform" to "ANDROID",
        "language" to language,
        "moiaClientIdentifier" to clientIdentifier)
