package app.usecase

/**
 * The payment packages view models take it, but none of their built
 * code calls it (the validity end shown is computed from the contract in place).
 */
class GetPackageValidityEnd
