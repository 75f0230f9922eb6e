package annotations2

/** A module instance of `app.di2`'s providers (booking repository, location selection; no file held it, written empty). */
class ScopeOwner
