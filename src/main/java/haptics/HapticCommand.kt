package haptics

/** Something that gives the user a haptic tick. */
interface HapticCommand {
    fun performHaptic()
}
