/*
 * Produces decimal text for a float given as binary exponent e and integer significand m2.
 * computeDecimal scales the value and its rounding bounds by one 64-bit entry from DecimalTables
 * plus one and reduces each product to an int through multiplyRoundUpInt. It then chooses a
 * decimal significand inside the interval and passes it, with the decimal exponent plus fbits, to
 * formatDecimal. That method writes nine significant digits in plain or E notation and trims
 * zeros; position must be set before a call.
 */
package numbertext;

/**
 * Writes the decimal form of a float as ASCII characters into {@code digits},
 * starting at index 1.
 */
public final class FloatDecimal {
    final public byte[] digits = new byte[15];
    public int position;

    // High bits of the product, with a sticky bit for any nonzero low 32 bits.
    final public static int multiplyRoundUpInt(long base, long multiplier) {
        long x = DecimalTables.multiplyHigh(base, multiplier);
        long lo = x & 0xffffffffL;
        long r;
        // (lo + 0xffffffff) >>> 32 is 1 exactly when lo is nonzero; it is ORed into bit 0 of x
        // shifted right by 31, so an inexact product stays marked.
        r = (lo + 0xffffffffL) >>> 32;
        r |= x >>> 31;
        return (int) r;
    }

    final public void appendChar(int singleNumber) {
        digits[++position] = (byte) singleNumber;
    }

    final public void appendDigit(int d) {
        digits[++position] = (byte) (0x30 + d);
    }

    /**
     * Only removes trailing '0's; on reaching the point it steps forward one so a single zero
     * remains, e.g. "2.00" ends as "2.0".
     */
    final public void trimTrailingZeros() {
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
    final public void formatDecimal(int mpd, int n) {
        int firstCharPos = (int) ((32 - Integer.numberOfLeadingZeros(mpd)) * 661971961083L >> 41);
        firstCharPos += mpd >= DecimalTables.powersOfTen[firstCharPos] ? 1 : 0;
        // mpd is widened to a fixed nine digits, so ndh16 is its leading digit and nps holds the
        // other eight.
        int x = (int) (mpd * DecimalTables.powersOfTen[9 - firstCharPos]);
        n += firstCharPos;
        int ndh16 = (int) ((x * 1441151881L) >>> 57);
        int nps = (int) (x - 100000000 * ndh16);
        if (n > 0 && n <= 7) {
            appendDigit(ndh16);
            int nph2 = (int) ((DecimalTables.multiplyHigh((long) (nps + 1) << 28, 193_428_131_138_340_668L)) >>> 20) - 1;
            for (int i = 1; i < n; i++) {
                nph2 *= 10;
                appendDigit(nph2 >>> 28);
                nph2 &= 0x0fffffff;
            }
            appendChar('.');
            // j runs from n to 8, so nine digits are written in all, e.g. n of 3 gives three
            // digits, the point, then six more.
            for (int j = n; j <= 8; j++) {
                nph2 *= 10;
                appendDigit(nph2 >>> 28);
                nph2 &= 0x0fffffff;
            }
            trimTrailingZeros();
        } else if (-3 < n && n <= 0) {
            // For n from -2 to 0 the text starts "0." plus -n zeros, e.g. n of -2 gives "0.00"
            // before the digits.
            appendDigit(0);
            appendChar('.');
            while (n < 0) {
                appendDigit(0);
                n++;
            }
            appendDigit(ndh16);
            int nph2 = (int) ((DecimalTables.multiplyHigh((long) (nps + 1) << 28, 193_428_131_138_340_668L)) >>> 20) - 1;
            for (int i = 0; i < 8; i++) {
                nph2 *= 10;
                appendDigit(nph2 >>> 28);
                nph2 &= 0x0fffffff;
            }
            trimTrailingZeros();
        } else {
            appendDigit(ndh16);
            appendChar('.');
            int nph2 = (int) ((DecimalTables.multiplyHigh((long) (nps + 1) << 28, 193_428_131_138_340_668L)) >>> 20) - 1;
            for (int i = 0; i < 8; i++) {
                nph2 *= 10;
                appendDigit(nph2 >>> 28);
                nph2 &= 0x0fffffff;
            }
            trimTrailingZeros();
            // One digit precedes the point, so the exponent is n - 1, e.g. n of -5 prints E-6.
            n--;
            appendChar('E');
            if (n < 0) {
                appendChar('-');
                n = -n;
            }
            // There is no hundreds branch: an exponent of 10 or more is written as the tens digit
            // jc followed by the units digit.
            if (n < 10) {
                appendDigit(n);
            } else {
                int jc = (n * 103) >>> 10;
                appendDigit(jc);
                appendDigit(n - 10 * jc);
            }
        }
    }

    final public void computeDecimal(int e, int m2, int fbits) {
        boolean allowUp = (m2 & 1) != 0;
        // mv is the value in quarter units; mp and mm lie halfway to the neighbouring floats.
        long mv = m2 << 2;
        long mp = mv + 2;
        long mm;
        {
            int e10;
            if (m2 != 0x800000 || e == -149) {
                mm = mv - 2;
                e10 = (int) ((e * 661971961083L) >> 41);
            } else {
                mm = mv - 1;
                e10 = (int) ((e * 661971961083L + -274743187321L) >> 41);
            }
            int h = e + ((int) ((-e10 * 913124641741L) >> 38)) + 33;
            long ur10 = DecimalTables.scaledPowersOfTen[(e10 + 324) << 1];
            long r10lo = ur10 + 1;
            {
                int vn = multiplyRoundUpInt(r10lo, mv << h);
                int vm = multiplyRoundUpInt(r10lo, mm << h);
                int vp = multiplyRoundUpInt(r10lo, mp << h);
                int vpl;
                {
                    int vd = vn >> 2;
                    // With at least three digits, the multiples of ten pd and pd + 10 are tried
                    // first; exactly one of them passing its bound check ends the search.
                    if (vd >= 100) {
                        int p = (int) (vd * 1717986919L >>> 34);
                        int pd = 10 * p;
                        int pdp = pd + 10;
                        boolean mdup = vm + (allowUp ? 1 : 0) <= pd << 2;
                        boolean mdpup = (pdp << 2) + (allowUp ? 1 : 0) <= vp;
                        if (mdup != mdpup) {
                            formatDecimal(mdup ? pd : pdp, e10 + fbits);
                            return;
                        }
                    }
                    vpl = vd + 1;
                    {
                        boolean mdup = vm + (allowUp ? 1 : 0) <= vd << 2;
                        boolean mdpup = (vpl << 2) + (allowUp ? 1 : 0) <= vp;
                        if (mdup != mdpup) {
                            formatDecimal(mdup ? vd : vpl, e10 + fbits);
                        } else {
                            // lambda measures vn past the midpoint of vd and vpl: negative picks
                            // vd, positive picks vpl, and zero picks whichever is even.
                            long lambda = vn - ((vd + vpl) << 1);
                            formatDecimal(lambda < 0 || lambda == 0 && (vd & 1) == 0 ? vd : vpl, e10 + fbits);
                        }
                    }
                }
            }
        }
    }
}
