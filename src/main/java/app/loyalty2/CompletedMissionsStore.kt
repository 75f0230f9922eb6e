/*
 * Contract for storing completed mission ids and publishing the latest set through a subject that
 * replays it to subscribers.
 */
package app.loyalty2

import io.reactivex.rxjava3.subjects.BehaviorSubject

interface CompletedMissionsStore {
  fun completedMissions(): BehaviorSubject<Set<String>>
  fun addCompletedMissions(completedMissionsIds: ArrayList<String>)
}
