/*
 * Declares a holder built from an executor holder, request manager, request model factory and
 * inbox response mapper.
 */
package messaging.inbox

import app.threading.AppExecutors
import mobileengage.MobileEngageRequestModelFactory
import request.RequestManager

class MessageInboxHolder(
    concurrentHandlerHolder: AppExecutors,
    requestManager: RequestManager,
    mobileEngageRequestModelFactory: MobileEngageRequestModelFactory,
    messageInboxResponseMapper: MessageInboxResponseMapper
)
