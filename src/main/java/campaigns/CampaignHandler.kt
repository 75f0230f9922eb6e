/*
 * Queues campaign ids for storage: each enqueueCampaign call posts a CampaignAddRunnable to the
 * core handler, so the repository write happens off the caller, whenever that handler runs it.
 */
package campaigns

import campaignmodel.CampaignEntry
import app.threading.AppExecutors
import repository.Repository
import repository.RepositoryResult
import timestamp.TimestampProvider

internal class CampaignHandler(
    val concurrentHandlerHolder: AppExecutors,
    val repository: Repository<CampaignEntry, RepositoryResult>,
    val timestampProvider: TimestampProvider
) : ActionHandler {

    override fun enqueueCampaign(campaignId: String, campaignName: String?, campaignSource: String?) {
        val campaignAddRunnable = CampaignAddRunnable(campaignId, this)
        concurrentHandlerHolder.coreHandler.post(campaignAddRunnable)
    }
}
