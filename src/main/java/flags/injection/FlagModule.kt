package flags.injection

/** The flag module: its instance selects `SmsRetrieverModule.provideRetryPolicy`. */
class FlagModule
