package launch

/**
 * Handed to the marketing SDK's app launch (its callers call no member of it).
 */
interface LaunchTracker
