/*
 * Accumulates completed mission ids in a mutable set and pushes a snapshot after every add. The
 * subject is seeded with the empty set, so new subscribers always receive the current set first.
 */
package app.loyalty2

import io.reactivex.rxjava3.subjects.BehaviorSubject

class CompletedMissionsStoreImpl : CompletedMissionsStore {

  private val completedMissionIds = mutableSetOf<String>()
  private val completedMissionsSubject = BehaviorSubject.createDefault(completedMissionIds.toSet())
  private val completedMissionsObservable = completedMissionsSubject

  override fun addCompletedMissions(completedMissionsIds: ArrayList<String>) {
    completedMissionIds.addAll(completedMissionsIds)
    // `toSet` copies the set, so sets already emitted stay unchanged by later adds, and duplicate
    // ids collapse.
    completedMissionsSubject.onNext(completedMissionIds.toSet())
  }

  override fun completedMissions() = completedMissionsObservable
}
