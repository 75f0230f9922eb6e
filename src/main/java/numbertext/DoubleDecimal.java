/*
 * Produces decimal text for a double given as binary exponent e and integer significand m2.
 * computeDecimal scales the value and its rounding-interval bounds by a 128-bit power-of-ten entry
 * from DecimalTables through multiplyRoundUp. It picks a decimal significand inside the interval
 * and passes it to formatDecimal, which emits plain or E notation and trims zeros. Every append
 * pre-increments the shared position, so callers set position first and afterwards read it as the
 * index of the last character.
 */
package numbertext;

/**
 * Writes the decimal form of a double as ASCII characters into {@code digits},
 * starting at index 1.
 */
public final class DoubleDecimal {
    final public byte[] digits = new byte[24];
    public int position;

    // High 64 bits of the product of the 128-bit value (first, second) and third, with a sticky low bit.
    final public static long multiplyRoundUp(long first, long second, long third) {
        long multiplicandHigh = DecimalTables.multiplyHigh(second, third);
        long multiplicandLow = (first * third) >>> 1;
        long productNormalized = DecimalTables.multiplyHigh(first, third);
        long carry = (multiplicandLow + multiplicandHigh) >>> 63;
        // Bit 63 of the low partial sum carries into the high word; if any of its other 63 bits is
        // set, bit 0 of the result is forced to 1, so a nonzero remainder is never lost.
        return productNormalized + carry | ((multiplicandLow + multiplicandHigh) & 0x7fffffffffffffffL) + Long.MAX_VALUE >>> 63;
    }

    final public void appendChar(int singleNumber) {
        digits[++position] = (byte) singleNumber;
    }

    final public void appendEightDigits(int nps) {
        int nph = (int) ((DecimalTables.multiplyHigh((long) (nps + 1) << 28, 193428131138340668L)) >>> 20) - 1;
        // Each step multiplies by 10, writes the bits above bit 28 as the next digit and keeps the
        // low 28 bits, so exactly eight digits are written, leading zeros included.
        for (int i = 0; i < 8; i++) {
            nph *= 10;
            appendDigit(nph >>> 28);
            nph &= 0x0fffffff;
        }
    }

    final public void appendDigit(int d) {
        digits[++position] = (byte) (0x30 + d);
    }

    /**
     * The low group is appended only when nonzero; trimming trailing '0's then stops one place
     * past the point, so "5.000" ends as "5.0".
     */
    final public void trimTrailingZeros(int nph) {
        if (nph != 0) {
            appendEightDigits(nph);
        }
        while (true) {
            byte c = digits[position];
            if (c == 0x30) {
                --position;
            } else {
                if (c == '.') {
                    ++position;
                }
                break;
            }
        }
    }

    // Plain notation for exponents in (-3, 7], scientific notation otherwise.
    final public void formatDecimal(int n, long mpd) {
        int firstCharPos = (int) ((64 - Long.numberOfLeadingZeros(mpd)) * 661971961083L >> 41);
        firstCharPos += mpd >= DecimalTables.powersOfTen[firstCharPos] ? 1 : 0;
        // mpd is widened to a fixed 17 digits and split into a leading digit, the eight-digit nps
        // and the low eight-digit nph.
        long x = mpd * DecimalTables.powersOfTen[17 - firstCharPos];
        n += firstCharPos;
        long hi = DecimalTables.multiplyHigh(x, 193428131138340668L);
        long ndh = hi >>> 20;
        int nph = (int) ((x - 100000000L * ndh) >>> 0);
        int ndh16 = (int) ((ndh * 1441151881L) >>> 57);
        int nps = (int) (ndh - 100000000 * ndh16);
        if (n > 0 && n <= 7) {
            appendDigit(ndh16);
            int nph2 = (int) ((DecimalTables.multiplyHigh((long) (nps + 1) << 28, 193428131138340668L)) >>> 20) - 1;
            for (int i = 1; i < n; i++) {
                nph2 *= 10;
                appendDigit(nph2 >>> 28);
                nph2 &= 0x0fffffff;
            }
            appendChar('.');
            for (int j = n; j <= 8; j++) {
                nph2 *= 10;
                appendDigit(nph2 >>> 28);
                nph2 &= 0x0fffffff;
            }
            trimTrailingZeros(nph);
        } else if (-3 < n && n <= 0) {
            appendDigit(0);
            appendChar('.');
            while (n < 0) {
                appendDigit(0);
                n++;
            }
            appendDigit(ndh16);
            appendEightDigits(nps);
            trimTrailingZeros(nph);
        } else {
            appendDigit(ndh16);
            appendChar('.');
            appendEightDigits(nps);
            trimTrailingZeros(nph);
            n--;
            appendChar('E');
            if (n < 0) {
                appendChar('-');
                n = -n;
            }
            if (n < 10) {
                appendDigit(n);
            } else {
                if (n >= 100) {
                    int jc = (int) ((n * 1311) >>> 17);
                    appendDigit(jc);
                    n -= 100 * jc;
                }
                int jc = (n * 103) >>> 10;
                appendDigit(jc);
                appendDigit(n - 10 * jc);
            }
        }
    }

    final public void computeDecimal(int e, int fbits, long m2) {
        // For an odd significand the bounds are excluded: adding allowUp makes a candidate that
        // lands exactly on a bound fail the comparisons.
        boolean allowUp = (m2 & 1) != 0;
        // Values are in quarter units: mp and mm lie two quarters either side of mv, halfway to
        // the neighbouring doubles.
        long mv = 4 * m2;
        long mp = mv + 2;
        long mm;
        int e10;
        // When m2 has only bit 52 set and e is above its minimum, the lower neighbour is nearer,
        // so mm is just one quarter below.
        if (m2 != 0x10000000000000L || e == -1074) {
            mm = mv - 2;
            e10 = (int) ((e * 661971961083L) >> 41);
        } else {
            mm = mv - 1;
            e10 = (int) ((e * 661971961083L + -274743187321L) >> 41);
        }
        int h = e + ((int) ((-e10 * 913124641741L) >> 38)) + 2;
        long r10lo = DecimalTables.scaledPowersOfTen[(e10 + 324) << 1];
        long r10hi = DecimalTables.scaledPowersOfTen[((e10 + 324) << 1) | 1];
        long vn = multiplyRoundUp(r10lo, r10hi, mv << h);
        long vm = multiplyRoundUp(r10lo, r10hi, mm << h);
        long vp = multiplyRoundUp(r10lo, r10hi, mp << h);
        long vd = vn >> 2;
        // With at least three digits, pd and pd + 10 are the multiples of ten around vd; if
        // exactly one passes its bound check, it is used.
        if (vd >= 100L) {
            long p = DecimalTables.multiplyHigh(vd, 1844674407370955168L);
            long pd = 10 * p;
            long pdp = pd + 10;
            boolean mdup = vm + (allowUp ? 1 : 0) <= pd << 2;
            boolean mdpup = (pdp << 2) + (allowUp ? 1 : 0) <= vp;
            if (mdup != mdpup) {
                formatDecimal(e10, mdup ? pd : pdp);
                return;
            }
        }
        long vdp = vd + 1;
        boolean mdup = vm + (allowUp ? 1 : 0) <= vd << 2;
        boolean mdpup = (vdp << 2) + (allowUp ? 1 : 0) <= vp;
        if (mdup != mdpup) {
            formatDecimal(fbits + e10, mdup ? vd : vdp);
        } else {
            // lambda is vn's distance past the midpoint of vd and vd + 1 in quarter units:
            // negative picks vd, positive picks vd + 1, and zero picks the even one.
            long lambda = vn - ((vd + vdp) << 1);
            formatDecimal(fbits + e10, lambda < 0 || lambda == 0 && (vd & 1) == 0 ? vd : vdp);
        }
    }
}
