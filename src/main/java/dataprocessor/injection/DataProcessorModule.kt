package dataprocessor.injection

/** The module instance of `PreferencesModule`'s data-processor provider (empty). */
class DataProcessorModule
