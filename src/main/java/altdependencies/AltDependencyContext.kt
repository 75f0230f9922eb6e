package altdependencies

/** The module instance of `app.di6.AltDependencyModule` (empty). */
class AltDependencyContext
