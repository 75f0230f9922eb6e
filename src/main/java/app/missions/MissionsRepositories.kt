/*
 * Holds the loyalty repository and the store of shown completed missions together.
 */
package app.missions

import app.loyalty2.CompletedMissionsStore
import app.loyalty2.LoyaltyRepository

class MissionsRepositories(
    val loyaltyRepository: LoyaltyRepository,
    val shownCompletedMissionsRepository: CompletedMissionsStore,
)
