package dependencies

/** The module instance of `app.providers.DependencyModule` (empty). */
class DependencyContext
