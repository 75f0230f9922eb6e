package app.walking

/**
 * Turns a walking duration in seconds into whole minutes, rounding a started minute up.
 */
class ComputeDallaTo {
    operator fun invoke(seconds: Long): Long = (seconds + 59) / 60
}
