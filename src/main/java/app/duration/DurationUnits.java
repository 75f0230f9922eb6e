package app.duration;

import static java.time.temporal.ChronoUnit.DAYS;
import static java.time.temporal.ChronoUnit.HALF_DAYS;
import static java.time.temporal.ChronoUnit.HOURS;
import static java.time.temporal.ChronoUnit.MICROS;
import static java.time.temporal.ChronoUnit.MILLIS;
import static java.time.temporal.ChronoUnit.MINUTES;
import static java.time.temporal.ChronoUnit.NANOS;
import static java.time.temporal.ChronoUnit.SECONDS;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class DurationUnits {

    /**
     * Keyed by ChronoUnit.name(), for example "NANOS". Insertion order runs from the smallest unit
     * to the largest and sets the order in quotedUnitNames.
     */
    public static final LinkedHashMap<String, ConversionPair> conversions;

    // The current conversion pair.
    public final ConversionPair conversion;

    /**
     * The pair is stored as given, without a null check.
     */
    public DurationUnits(ConversionPair conversion) {
        this.conversion = conversion;
    }

    public static String quotedUnitNames() {
        // With NANOS and MICROS this gives "NANOS", "MICROS", each name wrapped in quotes.
        return "\"" + conversions.keySet().stream().collect(Collectors.joining("\", \"")) + "\"";
    }

    static {

        // Filled once at class load. Each key pairs two functions for the same unit, so a whole
        // number round-trips: SECONDS maps 5 to 5 s and back to 5.
        conversions = new LinkedHashMap<>();

        ConversionPair conversionPair;

        // Nanoseconds.
        conversionPair = new ConversionPair(
                new DurationToNanos(), new UnitToDuration(NANOS)
        );
        conversions.put(NANOS.name(), conversionPair);
        // Microseconds.
        conversionPair = new ConversionPair(
                new DurationToMicros(), new UnitToDuration(MICROS)
        );
        conversions.put(MICROS.name(), conversionPair);
        // Milliseconds.
        conversionPair = new ConversionPair(
                new DurationToMillis(), new UnitToDuration(MILLIS)
        );
        conversions.put(MILLIS.name(), conversionPair);
        // Seconds.
        conversionPair = new ConversionPair(
                new DurationToSeconds(), new UnitToDuration(SECONDS)
        );
        conversions.put(SECONDS.name(), conversionPair);
        // Minutes.
        conversionPair = new ConversionPair(
                new DurationToMinutes(), new UnitToDuration(MINUTES)
        );
        conversions.put(MINUTES.name(), conversionPair);
        // Hours.
        conversionPair = new ConversionPair(
                new DurationToHours(), new UnitToDuration(HOURS)
        );
        conversions.put(HOURS.name(), conversionPair);
        // Half days.
        conversionPair = new ConversionPair(
                new DurationToHalfDays(), new UnitToDuration(HALF_DAYS)
        );
        // Half days go through hours. 3 becomes 36 hours, and 36 / 12 gives back 3.
        conversions.put(HALF_DAYS.name(), conversionPair);
        // Days.
        conversionPair = new ConversionPair(
                new DurationToDays(), new UnitToDuration(DAYS)
        );
        conversions.put(DAYS.name(), conversionPair);
    }

    public static final class ConversionPair {

        // Provides the long value for a duration.
        public final Function<Duration, Long> toLong;
        // Provides the duration value for a long.
        public final Function<Long, Duration> fromLong;

        /**
         * Builds a pair of conversion functions, for the same unit of measure.
         *
         * @param toLong
         * 		The function to extract a {@link Long} from a {@link Duration}.
         * @param fromLong
         * 		The function to extract a {@link Duration} from a {@link Long}.
         */
        public ConversionPair(final Function<Duration, Long> toLong, final UnitToDuration fromLong) {
            // fromLong only accepts a UnitToDuration, but toLong accepts any function, so keeping
            // both on the same unit is left to the caller.
            this.toLong = toLong;
            this.fromLong = fromLong;
        }
    }
}
