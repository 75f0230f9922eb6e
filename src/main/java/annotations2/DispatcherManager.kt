package annotations2

/** The module instance of `app.di2.JvmClassNames`/`JvmDescriptorClassNames` (empty). */
class DispatcherManager
