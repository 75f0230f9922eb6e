package pusherlist

/**
 * The pusher repositories module: its instance selects [app.injection.RepositoryListModule.providePusherRepositories].
 */
class PusherRepositoriesModule
