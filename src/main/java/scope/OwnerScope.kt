package scope

/** The module instance that `app.di2.AppModule`'s Google Pay provider takes (no file held it; written empty). */
class OwnerScope
