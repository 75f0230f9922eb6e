package app.injection.modules

/** The module instance of `BoardingAuthenticationModule`'s zip-code updater provider (no file held it; written empty). */
class LocationUseCaseModule
