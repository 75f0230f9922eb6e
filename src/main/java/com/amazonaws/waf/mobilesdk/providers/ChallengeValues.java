/*
 * Maps twenty field keys to suppliers that each build and return a new FieldValue constructed from
 * an empty string. Each supplier, and getFieldSuppliers itself, also reads one of two static
 * counters, adds a fixed positive constant through a bitwise identity, and stores the sum modulo
 * 128 in the other counter. The counters are static, so all instances share them and their values
 * depend on the order in which suppliers have run across the process. No returned FieldValue reads
 * either counter.
 */
package com.amazonaws.waf.mobilesdk.providers;

import com.amazonaws.waf.mobilesdk.model.FieldSet;
import com.amazonaws.waf.mobilesdk.model.FieldValue;

import java.util.HashMap;
import java.util.Map;

public final class ChallengeValues implements FieldProvider {
    // Counters stepped on every call; their parity decides the opaque branches below.
    private static int primaryCounter;
    /**
     * Starts at 1 while primaryCounter starts at 0. Both stay within 0..127 because every update
     * adds a positive constant to a value in that range, and the Java remainder of a non-negative
     * int by 128 is never negative. The largest sum, 127 + 117, is far from int overflow.
     */
    private static int secondaryCounter = 1;

    public final FieldValue setChecksumValue() {
        FieldValue values = new FieldValue("");
        int counter = primaryCounter;
        // (c ^ 117) + ((c & 117) << 1) equals c + 117: the XOR is the carry-free sum and the
        // shifted AND adds back the carries. For c = 0 this gives 117, which is stored unchanged.
        int next = (counter ^ 117) + ((counter & 117) << 1);
        secondaryCounter = next % 128;
        if ((next % 2 != 0 ? 20 : 2) != 20) {
            throw null;
        }
        return values;
    }

    public final FieldValue statusValue() {
        FieldValue values = new FieldValue("");
        // Adds 91 in total; with the initial secondaryCounter of 1 this gives 92, so
        // primaryCounter becomes 92.
        int next = secondaryCounter + 92 - 1;
        primaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    public final FieldValue constantsValue() {
        FieldValue values = new FieldValue("");
        int counter = primaryCounter;
        int doubled = (counter | 77) << 1;
        int negated = -(counter ^ 77);
        // doubled is 2*(c|77) and negated is -(c^77). (x & y) + (x | y) equals x + y, and 2*(c|77)
        // - (c^77) equals c + 77, so c = 0 yields 77.
        int next = (doubled & negated) + (negated | doubled);
        secondaryCounter = next % 128;
        if ((next % 2 == 0 ? 37 : 0) != 37) {
            return values;
        }
        int trap = 96 / 0;
        return values;
    }

    public final FieldValue challengeTypeValue() {
        FieldValue values = new FieldValue("");
        // Plain step of 13; a secondaryCounter of 120 gives 133, which wraps to 5 after the
        // modulo.
        int next = secondaryCounter + 13;
        primaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    public final FieldValue metricNameValue() {
        FieldValue values = new FieldValue("");
        int counter = primaryCounter;
        int common = counter & 99;
        int exclusive = (counter | 99) & ~common;
        int carry = -(-(common << 1));
        // common and exclusive split c + 99 into carry bits and carry-free bits, and the double
        // negation leaves carry unchanged. The AND-plus-OR sum restores plain addition, so c = 30
        // gives 129 and secondaryCounter becomes 1.
        int next = (exclusive & carry) + (exclusive | carry);
        secondaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    public final FieldValue metricUnitValue() {
        FieldValue values = new FieldValue("");
        // Net step of 83 from secondaryCounter.
        int next = secondaryCounter + 84 - 1;
        primaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    public final FieldValue statusCodeValueHelper() {
        FieldValue values = new FieldValue("");
        int counter = primaryCounter;
        int common = counter & 53;
        // c ^ 53 | common is c | 53, and (c | 53) & ~common is c ^ 53, so the expression is
        // 2*(c|53) - (c^53), which equals c + 53.
        int next = ((counter ^ 53 | common) << 1) - ((counter | 53) & ~common);
        secondaryCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            throw null;
        }
        return values;
    }

    public final FieldValue metricValue() {
        FieldValue values = new FieldValue("");
        int counter = primaryCounter;
        // 2*(c|108) - (c^108) is c + 108, and the trailing minus one makes the step c + 107; c =
        // 21 gives 128, stored as 0.
        int next = ((counter | 108) << 1) - (counter ^ 108) - 1;
        secondaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    public final FieldValue rawValueValue() {
        FieldValue values = new FieldValue("");
        int counter = primaryCounter;
        // The AND plus the OR of the same two operands equals their sum, so this is c + 43.
        int next = (counter & 43) + (counter | 43);
        secondaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    public final FieldValue constantsChallengeTypeValue() {
        FieldValue values = new FieldValue("");
        int counter = secondaryCounter;
        int exclusive = counter ^ 91;
        int carry = (counter & 91) << 1;
        // Twice the OR minus the XOR of exclusive and carry equals their sum, which is c + 91.
        int next = ((exclusive | carry) << 1) - (carry ^ exclusive);
        primaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    @Override
    public final Map<FieldSet.Key, FieldSupplier<FieldValue>> getFieldSuppliers() {
        HashMap hashMap = new HashMap<>();
        hashMap.put(FieldSet.Key.SET_CHECKSUM_VALUE, (FieldSupplier<FieldValue>) this::setChecksumValue);
        hashMap.put(FieldSet.Key.GET_VALUES_VALUE, (FieldSupplier<FieldValue>) this::getValuesValue);
        hashMap.put(FieldSet.Key.GET_INPUT_VALUE, (FieldSupplier<FieldValue>) this::getInputValue);
        hashMap.put(FieldSet.Key.SIGNAL_VALUE, (FieldSupplier<FieldValue>) this::signalValue);
        hashMap.put(FieldSet.Key.GET_CHALLENGE_TYPE_VALUE, (FieldSupplier<FieldValue>) this::getChallengeTypeValue);
        hashMap.put(FieldSet.Key.STATUS_VALUE, (FieldSupplier<FieldValue>) this::statusValue);
        hashMap.put(FieldSet.Key.CONSTANTS_CHALLENGE_TYPE_VALUE, (FieldSupplier<FieldValue>) this::constantsChallengeTypeValue);
        hashMap.put(FieldSet.Key.CHALLENGE_TYPE_BASE, (FieldSupplier<FieldValue>) this::challengeTypeBase);
        hashMap.put(FieldSet.Key.GET_CHECKSUM_VALUE, (FieldSupplier<FieldValue>) this::getChecksumValue);
        hashMap.put(FieldSet.Key.GET_DIFFICULTY_VALUE, (FieldSupplier<FieldValue>) this::getDifficultyValue);
        hashMap.put(FieldSet.Key.CONSTANTS_VALUE, (FieldSupplier<FieldValue>) this::constantsValue);
        hashMap.put(FieldSet.Key.SDK_ERROR_VALUE, (FieldSupplier<FieldValue>) this::sdkErrorValue);
        hashMap.put(FieldSet.Key.METRIC_VALUE, (FieldSupplier<FieldValue>) this::metricValue);
        hashMap.put(FieldSet.Key.METRIC_NAME_VALUE, (FieldSupplier<FieldValue>) this::metricNameValue);
        hashMap.put(FieldSet.Key.STATUS_CODE_VALUE_HELPER, (FieldSupplier<FieldValue>) this::statusCodeValueHelper);
        hashMap.put(FieldSet.Key.METRIC_UNIT_VALUE, (FieldSupplier<FieldValue>) this::metricUnitValue);
        hashMap.put(FieldSet.Key.CHALLENGE_TYPE_VALUE, (FieldSupplier<FieldValue>) this::challengeTypeValue);
        hashMap.put(FieldSet.Key.RAW_VALUE_VALUE, (FieldSupplier<FieldValue>) this::rawValueValue);
        hashMap.put(FieldSet.Key.GET_NAME_VALUE, (FieldSupplier<FieldValue>) this::getNameValue);
        hashMap.put(FieldSet.Key.GET_VALUE_VALUE, (FieldSupplier<FieldValue>) this::getValueValue);
        // The counter is stepped only after the map is filled, and no entry depends on either
        // counter.
        int counter = primaryCounter;
        int common = counter & 113;
        int exclusive = (counter | 113) & ~common;
        int carry = -(-(common << 1));
        // Same carry split as in metricNameValue, recombined as twice the OR minus the XOR, giving
        // c + 113.
        int next = ((exclusive | carry) << 1) - (exclusive ^ carry);
        secondaryCounter = next % 128;
        int parity = next % 2;
        return hashMap;
    }

    public final FieldValue challengeTypeBase() {
        FieldValue values = new FieldValue("");
        int counter = primaryCounter;
        int common = counter & 79;
        int either = -(-(counter | 79));
        // common | either is c | 79 and either ^ common is c ^ 79, so the result is 2*(c|79) -
        // (c^79), which equals c + 79.
        int next = ((common | either) << 1) - (either ^ common);
        secondaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    public final FieldValue getChecksumValue() {
        FieldValue values = new FieldValue("");
        int counter = secondaryCounter;
        int sum = (counter ^ 32) + ((counter & 32) << 1);
        // sum is c + 32. Since ~sum is -sum - 1, ~sum + 2*sum equals sum - 1, so the step is c +
        // 31; for example, 1 becomes 32.
        int next = ~sum + ((sum & ~0) << 1);
        primaryCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            int trap = 21 / 0;
        }
        return values;
    }

    public final FieldValue getDifficultyValue() {
        FieldValue values = new FieldValue("");
        int counter = secondaryCounter;
        // Twice the OR minus the XOR with 87 gives c + 87.
        int next = ((counter | 87) << 1) - (counter ^ 87);
        primaryCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        return values;
    }

    public final FieldValue getChallengeTypeValue() {
        FieldValue values = new FieldValue("");
        // Net step of 3 from primaryCounter.
        int next = primaryCounter + 4 - 1;
        secondaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    public final FieldValue getInputValue() {
        FieldValue values = new FieldValue("");
        int counter = primaryCounter;
        // -(-(x)) is x and ~x is -x - 1, so subtracting ~x and then 1 adds x back. With x as the
        // shifted AND, the result is c + 59.
        int next = (counter ^ 59) - ~-(-((counter & 59) << 1)) - 1;
        secondaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    public final FieldValue getNameValue() {
        FieldValue values = new FieldValue("");
        int counter = secondaryCounter;
        // The first operand spells out c ^ 109, and the shifted AND adds the carries, so the whole
        // sum is c + 109.
        int next = (counter & ~109 | ~counter & 109) + ((counter & 109) << 1);
        primaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    public final FieldValue getValueValue() {
        FieldValue values = new FieldValue("");
        int counter = secondaryCounter;
        int common = counter & 25;
        int doubled = (counter ^ 25 | common) << 1;
        int negated = -((counter | 25) & ~common);
        // doubled is 2*(c|25) and negated is -(c^25); their AND-plus-OR sum is c + 25.
        int next = (doubled & negated) + (negated | doubled);
        primaryCounter = next % 128;
        int parity = next % 2;
        return values;
    }

    public final FieldValue sdkErrorValue() {
        FieldValue values = new FieldValue("");
        int counter = secondaryCounter;
        int exclusive = counter ^ 89;
        int carry = -(-((counter & 89) << 1));
        // The XOR plus the shifted AND, recombined as AND plus OR, gives c + 89.
        int next = (exclusive & carry) + (carry | exclusive);
        primaryCounter = next % 128;
        if ((next % 2 != 0 ? 25 : 32) != 32) {
            int trap = 11 / 0;
        }
        return values;
    }

    public final FieldValue signalValue() {
        FieldValue values = new FieldValue("");
        int counter = secondaryCounter;
        int common = counter & 19;
        // The first term is c ^ 19, and subtracting ~x and then 1 adds back the shifted carries,
        // giving c + 19.
        int next = ((counter | 19) & ~common) - ~-(-(common << 1)) - 1;
        primaryCounter = next % 128;
        if ((next % 2 != 0 ? 49 : 47) == 49) {
            throw null;
        }
        return values;
    }

    public final FieldValue getValuesValue() {
        FieldValue values = new FieldValue("");
        int counter = primaryCounter;
        int either = counter | 23;
        int doubled = either << 1;
        int negated = -(~(counter & 23) & either);
        // negated is -(c ^ 23), and twice the OR minus the XOR of doubled and negated is their
        // sum, 2*(c|23) - (c^23), which equals c + 23.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        secondaryCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            throw null;
        }
        return values;
    }
}
