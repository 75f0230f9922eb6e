package app.tipping8

import app.tipping7.TippingRepository

/**
 * Data structure that holds/provides [TippingRepository].
 */
class TippingRepositoryContainer(val driverTippingRepository: TippingRepository)
