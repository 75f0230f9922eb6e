/*
 * Supplies the loyalty repository implementation for dependency injection, built from a
 * LoyaltyRepository client; @JvmStatic lets callers reach the provider on the class itself.
 */
package app.loyalty

import app.loyalty2.LoyaltyRepositoryImpl
import campaign.LoyaltyRepository
import di.DiModule

internal class LoyaltyModule : DiModule {

    companion object {

        @JvmStatic
        fun provideLoyaltyFeature(
            pusherTopics: LoyaltyPusherTopics,
            loyaltyClient: LoyaltyRepository
        ): LoyaltyRepositoryImpl {
            return LoyaltyRepositoryImpl(
                loyaltyClient = loyaltyClient
            )
        }
    }
}
