package util.resources;

public final class HashCombiner {
    /** Mixes one field into a running hash: (hash + hash of value, 0 for null) * multiplier. */
    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
