package annotations2

/** The module instance of `app.di2.JvmClassNames`/`JvmDescriptorClassNames` (no file held it; written empty). */
class DispatcherManager
