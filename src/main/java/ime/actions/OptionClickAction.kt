package ime.actions

/** The action `ImeActionResolver.resolveImeAction` returns (no file held it; its callers use no member: written empty). */
interface OptionClickAction
