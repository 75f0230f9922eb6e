package debugmodule

/**
 * The debug module: its instance selects the debug-aware providers of
 * [app.injection.RepositoryListModule] and [app.injection.AwsIotConnectionModule].
 */
class DebugModuleHolder
