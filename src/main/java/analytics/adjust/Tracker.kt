/*
 * Combines the general tracker and identifiable-tracker contracts for the Adjust package.
 */
package analytics.adjust

import analytics.IdentifiableTracker

interface Tracker: analytics.Tracker, IdentifiableTracker
