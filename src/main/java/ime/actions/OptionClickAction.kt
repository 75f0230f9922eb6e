package ime.actions

/** The action `ImeActionResolver.resolveImeAction` returns (its callers use no member, so it is empty). */
interface OptionClickAction
