package annotations2

/** A module instance of `app.di2`'s providers (booking repository, location selection; empty). */
class ScopeOwner
