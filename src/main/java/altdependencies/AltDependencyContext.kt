package altdependencies

/** The module instance of `app.di6.AltDependencyModule` (no file held it; written empty). */
class AltDependencyContext
