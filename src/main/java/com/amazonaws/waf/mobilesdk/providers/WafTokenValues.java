/*
 * Maps six field keys to suppliers that each return a new FieldValue constructed from an empty
 * string. Each call, including getFieldSuppliers, also adds a fixed positive constant to one
 * static counter and stores the sum modulo 128 in the other. Because the counters are static,
 * every instance shares them and their values follow the cumulative call order, yet no returned
 * value reads them.
 */
package com.amazonaws.waf.mobilesdk.providers;

import com.amazonaws.waf.mobilesdk.model.FieldSet;
import com.amazonaws.waf.mobilesdk.model.FieldValue;

import java.util.HashMap;
import java.util.Map;

public final class WafTokenValues implements FieldProvider {
    // Counters stepped on every call; their parity decides the opaque branches below.
    private static int primaryCounter;
    private static int secondaryCounter = 1;

    public final FieldValue isTokenNullOrEmptyValue() {
        FieldValue values = new FieldValue("");
        // Adds 73 to primaryCounter; starting from 0, this makes secondaryCounter 73.
        int next = primaryCounter + 73;
        secondaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    public final FieldValue messageValue() {
        FieldValue values = new FieldValue("");
        int counter = secondaryCounter;
        // AND plus OR with 25 equals c + 25, so the initial secondaryCounter of 1 gives 26.
        int next = (counter & 25) + (counter | 25);
        primaryCounter = next % 128;
        if ((next % 2 != 0 ? 99 : 34) == 99) {
            throw null;
        }
        return values;
    }

    @Override
    public final Map<FieldSet.Key, FieldSupplier<FieldValue>> getFieldSuppliers() {
        HashMap hashMap = new HashMap<>();
        hashMap.put(FieldSet.Key.WAF_TOKEN_VALUE, (FieldSupplier<FieldValue>) this::wafTokenValue);
        hashMap.put(FieldSet.Key.BUILD_VALUE, (FieldSupplier<FieldValue>) this::buildValue);
        hashMap.put(FieldSet.Key.IS_TOKEN_NULL_OR_EMPTY_VALUE, (FieldSupplier<FieldValue>) this::isTokenNullOrEmptyValue);
        hashMap.put(FieldSet.Key.WAF_CONFIGURATION_VALUE, (FieldSupplier<FieldValue>) this::wafConfigurationValue);
        hashMap.put(FieldSet.Key.MESSAGE_VALUE, (FieldSupplier<FieldValue>) this::messageValue);
        hashMap.put(FieldSet.Key.MAX_ERROR_TOKEN_REFRESH_DELAY_MSEC_VALUE, (FieldSupplier<FieldValue>) this::maxErrorTokenRefreshDelayMSecValue);
        int counter = primaryCounter;
        int exclusive = counter ^ 3;
        int doubled = (counter & 3 | exclusive) << 1;
        int negated = -exclusive;
        // doubled is 2*(c|3) and negated is -(c^3), whose sum is c + 3.
        int next = (doubled & negated) + (doubled | negated);
        secondaryCounter = next % 128;
        int parity = next % 2;
        return hashMap;
    }

    public final FieldValue wafConfigurationValue() {
        FieldValue values = new FieldValue("");
        int counter = primaryCounter;
        // XOR plus shifted AND with 89 is plain addition, c + 89.
        int next = (counter ^ 89) + ((counter & 89) << 1);
        secondaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    public final FieldValue buildValue() {
        FieldValue values = new FieldValue("");
        // Net step of 105 from primaryCounter.
        int next = primaryCounter + 106 - 1;
        secondaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    public final FieldValue maxErrorTokenRefreshDelayMSecValue() {
        FieldValue values = new FieldValue("");
        // Net step of 15 from primaryCounter.
        int next = primaryCounter + 16 - 1;
        secondaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    public final FieldValue wafTokenValue() {
        FieldValue values = new FieldValue("");
        // Net step of 125; a secondaryCounter of 3 gives 128, which wraps to 0.
        int next = secondaryCounter + 127 - 1 + 0 - 1;
        primaryCounter = next % 128;
        if ((next % 2 != 0 ? 24 : 51) == 24) {
            throw null;
        }
        return values;
    }
}
