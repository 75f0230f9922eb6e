/*
 * Creates empty LinkedHashSet instances on demand and holds static helpers. One helper plays a
 * list of animators together after adding a padding animator. Three others check index bounds and
 * throw with a message built for the failing case.
 */
package core.di

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator

class LinkedHashSetFactory : () -> LinkedHashSet<Any> {

    override fun invoke(): LinkedHashSet<Any> {
        return LinkedHashSet()
    }

    companion object {

        @JvmStatic
        fun playTogether(set: AnimatorSet, animators: ArrayList<Animator>) {
            val size = animators.size
            // Starting at zero means an empty list gives a padding animator of zero length.
            var totalDuration = 0L
            for (i in 0 until size) {
                val animator = animators[i]
                val startDelay = animator.startDelay
                // Each child ends at its start delay plus its duration. For example, delay 100 and
                // duration 300 end at 400, which beats a child of duration 350 with no delay.
                totalDuration = maxOf(totalDuration, animator.duration + startDelay)
            }
            // An empty animator spanning the longest child keeps the set running for its full length
            val padding: Animator = ValueAnimator.ofInt(0, 0)
            padding.duration = totalDuration
            // Inserting at index 0 changes the caller's list, so the padding animator stays in it
            // after the call.
            animators.add(0, padding)
            set.playTogether(animators)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid indexes run from 0 to size minus one, so index 3 with size 3 fails.
            if (index >= 0 && index < size) {
                return
            }
            val message = if (index >= 0) {
                // A negative size is only checked once the index is non-negative, and it then
                // raises IllegalArgumentException instead of the index error.
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                q3.b_2.b("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                q3.b_2.b("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // End may equal size, and an empty range passes: start 2, end 2, size 2 is accepted.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            q3.b_2.b("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            positionIndexMessage(end, size, "end index")
                        }
                    } else {
                        positionIndexMessage(start, size, "start index")
                    },
                )
            }
        }

        @JvmStatic
        fun positionIndexMessage(index: Int, size: Int, description: String): String {
            // The index sign is checked before the size, so a negative index with a negative size
            // still gets the index message.
            if (index < 0) {
                return q3.b_2.b("%s (%s) must not be negative", description, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return q3.b_2.b("%s (%s) must not be greater than size (%s)", description, index, size)
        }
    }
}
