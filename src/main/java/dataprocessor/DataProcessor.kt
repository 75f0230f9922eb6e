package dataprocessor

/** Absent from the tree; written from its one caller, `app.injection.modules.PreferencesModule`, which only makes it. */
class DataProcessor
