package scope

/** The module instance that `app.di2.AppModule`'s Google Pay provider takes (empty). */
class OwnerScope
