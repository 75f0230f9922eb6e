package app.zentevan

import app.addressinfo.AddressInfoRepository
import app.obmeria.BookingRepository
import app.obmeria.TripPreferencesRepository
import app.pricing.CouponChoiceRepository
import app.altatro.ZenteVanStateRepository

/**
 * Container for the sources needed to implement [PrebookingResetLambda].
 *
 * @see PrebookingResetLambda
 */
class PrebookingResetDependencies(
    val zenteVanStateRepository: ZenteVanStateRepository,
    val addressInfoRepository: AddressInfoRepository,
    val tripPreferencesRepository: TripPreferencesRepository,
    val zalroNorRepository: BookingRepository,
    val couponChoiceRepository: CouponChoiceRepository,
    val shouldResetPrebooking: ShouldResetPrebooking,
)
