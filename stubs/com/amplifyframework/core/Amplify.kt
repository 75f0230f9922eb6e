// Stand-in for AWS Amplify Android's core (not rebuilt here): the Hub and the configuration the
// app hands to the Rx facade. See com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin.
package com.amplifyframework.core

import com.amplifyframework.hub.HubCategory
import org.json.JSONObject

object Amplify {
    @JvmField
    val Hub: HubCategory = HubCategory()
}

class AmplifyConfiguration private constructor(val json: JSONObject) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): AmplifyConfiguration = AmplifyConfiguration(json)
    }
}

fun interface Action {
    fun call()
}
