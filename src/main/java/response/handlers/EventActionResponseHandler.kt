/*
 * Handles responses that carry an onEventAction object. shouldRetry selects responses whose
 * onEventAction has an actions key. onResult builds and runs one command per action, then enqueues
 * the campaign and its event. Malformed JSON is logged as an error only when the SDK container
 * exists.
 */
package response.handlers

import campaigns.CampaignEventHandler
import campaigns.CampaignHandler
import command.ActionCommandFactory
import event.EventServiceInternal
import log.LogEntry
import logging.EventHub
import logging.LogLevel2
import app.network5.ResponseCallback
import app.network5.ResponseModel
import org.json.JSONException
import record.ActionRecord
import repository.Repository
import repository.RepositoryItem
import sdk.Sdk
import sdk.SdkHolder
import app.threading.AppExecutors
import time.TimestampProvider

internal class EventActionResponseHandler(
    private val actionCommandFactory: ActionCommandFactory,
    private val repository: Repository<ActionRecord, RepositoryItem>,
    private val eventServiceInternal: EventServiceInternal,
    private val timestampProvider: TimestampProvider,
    private val concurrentHandlerHolder: AppExecutors,
) : ResponseCallback() {
    override fun onResult(responseModel: ResponseModel) {
        try {
            // A missing onEventAction, campaignId or actions key throws JSONException, which skips
            // all later steps.
            val onEventAction = responseModel.bodyJson!!.getJSONObject("onEventAction")
            val campaignId = onEventAction.getString("campaignId")
            val actions = onEventAction.getJSONArray("actions")

            // All commands are created before any of them runs, so a malformed action entry stops
            // the batch before anything executes; null results from the factory are dropped.
            val actionCommands = (0 until actions.length())
                .map { actions.getJSONObject(it) }
                .map { actionCommandFactory.createCommand(it) }

            // Execute the action commands.
            actionCommands.filterNotNull().forEach(Runnable::run)

            // Trigger campaign and event.
            CampaignHandler(concurrentHandlerHolder, repository, timestampProvider).enqueueCampaign(
                campaignId!!,
                null,
                null,
            )
            CampaignEventHandler(concurrentHandlerHolder, eventServiceInternal).enqueueEvent(
                campaignId,
                null,
                null,
            )
        } catch (exception: JSONException) {
            val logEntry = LogEntry(null, exception)
            // Logging is skipped when no SDK container is registered.
            if (SdkHolder.Registry.container != null) {
                EventHub.log(Sdk.container().logger(), LogLevel2.ERROR, logEntry)
            }
        }
    }

    override fun shouldRetry(responseModel: ResponseModel): Boolean =
        try {
            // A missing level or a parse error yields false.
            responseModel.bodyJson?.getJSONObject("onEventAction")?.has("actions") ?: false
        } catch (ignored: JSONException) {
            false
        }
}
