package dataprocessor.injection

/** The module instance of `PreferencesModule`'s data-processor provider (no file held it; written empty). */
class DataProcessorModule
