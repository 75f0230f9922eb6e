package payment.host

/** A module instance of `app.di2`'s trip payment providers (empty). */
class ModuleHost
