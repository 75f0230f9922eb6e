package app.action

/** The module holding the allowlist storage provider; its instance selects `AllowlistModule.provideAllowlistStorage`. */
class ActionHandler
