package app.injection.modules

/** The module instance of `BoardingAuthenticationModule`'s zip-code updater provider (empty). */
class LocationUseCaseModule
