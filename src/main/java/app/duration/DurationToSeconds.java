/*
 * Returns the Duration's seconds field, leaving out its nanosecond part.
 */
package app.duration;

import java.time.Duration;
import java.util.function.Function;

public final class DurationToSeconds implements Function<Duration, Long> {

    @Override public Long apply(Duration duration) {
        return duration.getSeconds();
    }
}
