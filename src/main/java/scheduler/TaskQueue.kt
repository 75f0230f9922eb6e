/*
 * Declares ShouldRetryRequestTrip specialised to Task, with no members of its own.
 */
package scheduler

import services2.ShouldRetryRequestTrip

internal class TaskQueue : ShouldRetryRequestTrip<Task>()
