/*
 * Reads the stored push token on every access instead of caching it.
 */
package app.push2

import storage.DeviceInfoPayloadStorage

class TokenSupplierImpl(
    val pushTokenStorage: DeviceInfoPayloadStorage<String>
) : TokenSupplier {
    override val token: String?
        get() = pushTokenStorage.get()
}
