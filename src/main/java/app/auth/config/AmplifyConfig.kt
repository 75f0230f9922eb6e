/*
 * Turns a CognitoConfig into the nested JSON settings used by the Cognito auth plugin. The
 * identity pool values go into two places, while the user pool id, app client id, secret and
 * region go under CognitoUserPool.
 */
package app.auth.config

import app.onboarding.flow.CognitoConfig
import org.json.JSONObject

internal val CognitoConfig.toAmplifyJson: JSONObject
  get() {
    // The settings are built as nested Kotlin maps, because JSONObject's map constructor turns
    // each inner map into its own JSON object. So IdentityManager and CredentialsProvider each get
    // their own copy of the identity pool id and region.
    val config = mapOf(
      "auth" to mapOf(
        "plugins" to mapOf(
          "awsCognitoAuthPlugin" to mapOf(
            "IdentityManager" to mapOf(
              "Default" to mapOf(
                "PoolId" to identityPoolId,
                "Region" to identityPoolRegion,
              )
            ),
            "CognitoUserPool" to mapOf(
              "Default" to mapOf(
                "PoolId" to userPoolId,
                "AppClientId" to userPoolAppClientId,
                "AppClientSecret" to userPoolAppClientSecret,
                "Region" to userPoolRegion,
              )
            ),
            "CredentialsProvider" to mapOf(
              "CognitoIdentity" to mapOf(
                "Default" to mapOf(
                  "PoolId" to identityPoolId,
                  "Region" to identityPoolRegion,
                )
              )
            )
          )
        )
      )
    )
    // A new JSONObject is built on every read of this property.
    return JSONObject(config)
  }
