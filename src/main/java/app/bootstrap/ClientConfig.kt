/*
 * Groups the Application, exposed as a plain Context, with an encryptor and an optional string
 * list.
 */
package app.bootstrap

import android.app.Application
import android.content.Context
import security.crypto.HardwareIdentificationEncryptor

class ClientConfig(context: Application, val crypto: HardwareIdentificationEncryptor, val values: List<String>?) {
    val context: Context = context
}
