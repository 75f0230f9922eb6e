package payment.host

/** A module instance of `app.di2`'s trip payment providers (no file held it, written empty). */
class ModuleHost
