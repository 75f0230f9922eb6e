package request

import callback.ErrorCallback
import net.jalvovia.RequestModel

/**
 * The marketing SDK's request manager: sends a request and reports the
 * outcome to [callback] (a null cause for success).
 */
interface RequestManager {
    fun submit(requestModel: RequestModel, callback: ErrorCallback?)
}
