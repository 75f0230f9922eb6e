/*
 * Immutable pair of a challenge input string and its HMAC, compared and hashed by both values.
 * Either value may be null, and equals and hashCode handle null without failing. toString places
 * the input and HMAC between three strings produced by decode, which runs a keyed 16-round mixing
 * pass over pairs of chars.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.BlockDecoderState;

/**
 * Holds a challenge input and its HMAC.
 */
public final class ChallengeInputEnvelope {
    /**
     * Both fields are fixed at construction and are the only values equals and hashCode look at.
     */
    private final String input;
    private final String hmac;

    public ChallengeInputEnvelope(String input, String hmac) {
        this.input = input;
        this.hmac = hmac;
    }

    public final String getInput() {
        int i = stateB + 19;
        stateA = i % 128;
        int i2 = i % 2;
        String str = this.input;
        int i3 = stateB + 67;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final String getHmac() {
        int i = stateB + 5;
        stateA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.hmac;
    }

    @Override
    public final int hashCode() {
        // The result is (inputHash + 59) * 59 + hmacHash, with 43 used for a null string, so two
        // null fields give (43 + 59) * 59 + 43 = 6061; equal objects have equal fields, so this
        // agrees with equals.
        String input = getInput();
        int result;
        if (input != null) {
            result = input.hashCode();
        } else {
            int i = stateA + 115;
            stateB = i % 128;
            int i2 = i % 2;
            result = 43;
        }
        result = (result + 59) * 59;
        String hmac = getHmac();
        int hmacHash = 43;
        if (hmac != null) {
            hmacHash = hmac.hashCode();
        } else {
            int i3 = stateA + 49;
            stateB = i3 % 128;
            int i4 = i3 % 2;
        }
        return result + hmacHash;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once, and anything that is not a ChallengeInputEnvelope,
        // null included, is unequal.
        if (obj != this) {
            if (obj instanceof ChallengeInputEnvelope) {
                ChallengeInputEnvelope ChallengeInputEnvelope = (ChallengeInputEnvelope) obj;
                String str = this.getInput();
                String str2 = ChallengeInputEnvelope.getInput();
                // A null input matches only another null input; otherwise String.equals decides.
                if (str == null) {
                    int i2 = stateB + 115;
                    stateA = i2 % 128;
                    if (i2 % 2 == 0) {
                        throw null;
                    }
                    if (str2 != null) {
                        return false;
                    }
                } else if (!str.equals(str2)) {
                    return false;
                }
                str = this.getHmac();
                String Hmac = ChallengeInputEnvelope.getHmac();
                // The ternary yields 27 only for a null HMAC, so this branch is the null case and
                // matches only a null HMAC on the other side.
                if ((str == null ? 27 : 71) != 71) {
                    if (Hmac != null) {
                        return false;
                    }
                } else if (!str.equals(Hmac)) {
                    return false;
                }
            } else {
                int i3 = stateA + 13;
                stateB = i3 % 128;
                int i = i3 % 2;
                int i4 = stateA + 55;
                stateB = i4 % 128;
                int i5 = i4 % 2;
                return false;
            }
        }
        return true;
    }

    private static int stateA = 1;
    private static int stateB = 0;
    private static char keyA = 58591;
    private static char keyB = 59187;
    private static char keyC = 12327;
    private static char keyD = 65136;

    private static String decode(String str, int j) {
        char c0;
        char c1;
        char[] initialInput = str != null ? str.toCharArray() : null;
        // BlockDecoderState.index is a shared static cursor, so the whole pass runs under its
        // lock, and any other user of that cursor must take the same lock.
        synchronized (BlockDecoderState.lock) {
            char[] evenOddInput = new char[initialInput.length];
            BlockDecoderState.index = 0;
            char[] res = new char[2];
            while (BlockDecoderState.index < initialInput.length) {
                res[0] = initialInput[BlockDecoderState.index];
                // Chars are read two at a time, so the input length must be even or this read runs
                // past the array.
                res[1] = initialInput[BlockDecoderState.index + 1];
                int sum = 58224;
                int totalRounds = 0;
                // Each of the 16 rounds recomputes the second char from the first, then the first
                // from the new second, with sum dropping by 40503 per round; the char casts keep
                // every result to 16 bits.
                while (totalRounds < 16) {
                    c1 = res[1];
                    char c = res[0];
                    c0 = (char) (c1 - (((c << 4) + keyA) ^ (c + sum) ^ ((c >>> 5) + keyD)));
                    res[1] = c0;
                    res[0] = (char) (c - ((((c0 << 4) + keyC) ^ (c0 + sum)) ^ ((c0 >>> 5) + keyB)));
                    sum -= 40503;
                    totalRounds++;
                }
                evenOddInput[BlockDecoderState.index] = res[0];
                evenOddInput[BlockDecoderState.index + 1] = res[1];
                BlockDecoderState.index += 2;
            }
            // Only the first j decoded chars are kept; a j above the input length makes the String
            // constructor throw.
            return new String(evenOddInput, 0, j);
        }
    }

    @Override
    public final String toString() {
        // The text is a decoded prefix, the input, a decoded middle, the HMAC and a decoded
        // suffix; a null input or HMAC is appended as the text null by StringBuilder.
        String string = new StringBuilder().append(decode("", 29 - (ViewConfiguration.getTapTimeout() >> 16)).intern()).append(getInput()).append(decode("", KeyEvent.normalizeMetaState(0) + 7).intern()).append(getHmac()).append(decode("", 1 - ExpandableListView.getPackedPositionType(0)).intern()).toString();
        int i4 = stateB + 95;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return string;
    }
}
