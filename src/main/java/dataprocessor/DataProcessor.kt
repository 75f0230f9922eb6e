package dataprocessor

/** Its one caller, `app.injection.modules.PreferencesModule`, only makes it. */
class DataProcessor
