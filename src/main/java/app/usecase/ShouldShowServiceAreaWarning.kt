package app.usecase

/**
 * Written from its callers: the payment packages view model takes it for the package selection's
 * service-area warning (`app/zenvomex/fragment/PackageTypeSelectHandler`, not built yet), and its
 * built code calls nothing on it.
 */
class ShouldShowServiceAreaWarning
