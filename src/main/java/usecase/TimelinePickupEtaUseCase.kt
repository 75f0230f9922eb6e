package usecase

/**
 * The timeline's pickup estimate (TripTimelineViewModel takes it but reads the pickup from
 * the trip's schedule itself, so nothing of it is called).
 */
class TimelinePickupEtaUseCase
