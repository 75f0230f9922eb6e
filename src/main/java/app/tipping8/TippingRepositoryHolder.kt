package app.tipping8

import app.tipping7.TippingRepository

/**
 * Class that holds/provides [TippingRepository].
 */
class TippingRepositoryHolder(val driverTippingRepository: TippingRepository)
