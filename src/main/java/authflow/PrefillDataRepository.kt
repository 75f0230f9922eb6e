package authflow

/**
 * The name step's check of entered person names, as its view model takes it; the view model calls
 * no member of it (the step only requires both names to be filled in).
 */
class PrefillDataRepository
