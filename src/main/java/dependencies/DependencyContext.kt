package dependencies

/** The module instance of `app.providers.DependencyModule` (no file held it; written empty). */
class DependencyContext
