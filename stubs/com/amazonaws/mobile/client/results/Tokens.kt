// Stand-in for the AWS Mobile Client's token results (see ../AWSMobileClient.kt).
package com.amazonaws.mobile.client.results

class Token(val tokenString: String)

class Tokens(val idToken: Token)
