/*
 * When run, records the campaign id with the current wall-clock milliseconds in the owning
 * CampaignHandler's repository.
 */
package campaigns

import campaignmodel.CampaignEntry

internal class CampaignAddRunnable(
    val campaignId: String,
    val owner: CampaignHandler
) : Runnable {

    override fun run() {
        val campaignEntry = CampaignEntry(campaignId, System.currentTimeMillis())
        owner.repository.add(campaignEntry)
    }
}
