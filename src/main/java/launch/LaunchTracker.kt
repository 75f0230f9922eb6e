package launch

/**
 * Handed to the marketing SDK's app launch (written from its callers, which call no member of it).
 */
interface LaunchTracker
