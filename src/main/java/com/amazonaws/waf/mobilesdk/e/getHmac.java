/*
 * Builds a lookup from each key of the nested values type in d.getHmac to an accessor of this
 * class, and each accessor returns a new d.values built from an empty string. Each accessor, and
 * getChallengeInputEnvelope, reads one of two static counters, adds a constant through bitwise
 * arithmetic, and stores the sum modulo 128 in the other counter. Several accessors then throw,
 * either a NullPointerException from throw null or an ArithmeticException from division by zero,
 * depending on that sum's parity. So whether a map entry returns depends on which accessors ran
 * before it in the process.
 */
package com.amazonaws.waf.mobilesdk.e;

import java.util.HashMap;
import java.util.Map;

public final class getHmac implements toString {

   // Opaque counters advanced by every accessor; they never feed into a returned value.
   private static int getHmac_2;
   /**
    * Starts at 1 while getHmac_2 starts at 0; every step adds a positive constant and reduces
    * modulo 128, so both stay within 0 to 127.
    */
   private static int valueOf = 1;

   /**
    * The bit expression reduces to getHmac_2 + 11: with getHmac_2 at 0, next is 11, valueOf
    * becomes 11 and the value returns; with getHmac_2 at 1, next is 12 and the even branch throws.
    */
   public final com.amazonaws.waf.mobilesdk.d.values ChallengeInputEnvelope() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int state = getHmac_2;
      int carry = state & 0xb;
      int mixed = state ^ 0xb | carry;
      int next = ((carry | mixed) << 1) - (mixed ^ carry);
      valueOf = next % 128;
      if((next % 2 == 0 ? 24 : 66) == 24) {
         throw null;
      }

      return result;
   }

   /**
    * The expression equals valueOf + 43; from the initial valueOf of 1, next is 44, getHmac_2
    * becomes 44 and the even sum returns at once.
    */
   public final com.amazonaws.waf.mobilesdk.d.values ChallengeObject() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int state = valueOf;
      int next = (state ^ 0x2b) + ((state & 0x2b) << 1);
      getHmac_2 = next % 128;
      if((next % 2 != 0 ? 82 : 80) != 82) {
         return result;
      }

      // Only an odd sum reaches this division by zero, which throws ArithmeticException before the
      // return below.
      int trap = 89 / 0;
      return result;
   }

   /**
    * Reduces to getHmac_2 + 89; no branch follows, so this accessor always returns.
    */
   public final com.amazonaws.waf.mobilesdk.d.values Constants() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int state = getHmac_2;
      int next = ((state | 0x5a) << 1) - (state ^ 0x5a) - 1;
      valueOf = next % 128;
      int parity = next % 2;
      return result;
   }

   /**
    * Adds 117 to getHmac_2 and throws on an even sum, for example getHmac_2 of 1 gives 118.
    */
   public final com.amazonaws.waf.mobilesdk.d.values Constants$ChallengeType() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int next = getHmac_2 + 118 - 1;
      valueOf = next % 128;
      if((next % 2 == 0 ? 15 : 86) == 15) {
         throw null;
      }

      return result;
   }

   /**
    * The negation and complement steps cancel, leaving valueOf + 105; this accessor has no
    * throwing branch.
    */
   public final com.amazonaws.waf.mobilesdk.d.values Constants$MetricName() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int state = valueOf;
      int carry = state & 0x69;
      int next = ((state | 0x69) & ~carry) - ~-(-(carry << 1)) - 1;
      getHmac_2 = next % 128;
      int parity = next % 2;
      return result;
   }

   /**
    * Reduces to valueOf + 17 and throws when that sum is odd, so valueOf must be even for it to
    * return.
    */
   public final com.amazonaws.waf.mobilesdk.d.values Constants$MetricUnit() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int state = valueOf;
      int next = (state & ~0x11 | ~state & 0x11) + ((state & 0x11) << 1);
      getHmac_2 = next % 128;
      if((next % 2 != 0 ? 60 : 57) != 57) {
         throw null;
      }

      return result;
   }

   /**
    * Stores getHmac_2 + 3 in valueOf and always returns.
    */
   public final com.amazonaws.waf.mobilesdk.d.values Constants$StatusValue() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int next = getHmac_2 + 3;
      valueOf = next % 128;
      int parity = next % 2;
      return result;
   }

   /**
    * mixed is valueOf xor 99 and doubled holds the shared bits shifted left, so next equals
    * valueOf + 99; an odd sum throws, while valueOf 1 gives 100 and returns.
    */
   public final com.amazonaws.waf.mobilesdk.d.values Metric() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int state = valueOf;
      int carry = state & 0x63;
      int mixed = (state | 0x63) & ~carry;
      int doubled = -(-(carry << 1));
      int next = (mixed & doubled) + (mixed | doubled);
      getHmac_2 = next % 128;
      if((next % 2 != 0 ? 1 : 0) == 1) {
         throw null;
      }

      return result;
   }

   /**
    * Since (a & b) + (a | b) equals a + b, next is valueOf + 67; always returns.
    */
   public final com.amazonaws.waf.mobilesdk.d.values SDKError() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int state = valueOf;
      int next = (state & 0x43) + (state | 0x43);
      getHmac_2 = next % 128;
      int parity = next % 2;
      return result;
   }

   /**
    * Adding sum | -1, which is -1, makes next getHmac_2 + 87; an even sum throws, so getHmac_2
    * must be even to return.
    */
   public final com.amazonaws.waf.mobilesdk.d.values builder() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int sum = getHmac_2 + 88;
      int next = (sum & ~0) + (sum | 0xffffffff);
      valueOf = next % 128;
      if((next % 2 == 0 ? 0 : 1) == 0) {
         throw null;
      }

      return result;
   }

   /**
    * Reduces to getHmac_2 + 105 and always returns; it takes no argument, so it does not override
    * Object.equals.
    */
   public final com.amazonaws.waf.mobilesdk.d.values equals() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int state = getHmac_2;
      int next = ((state | 0x69) << 1) - (state ^ 0x69);
      valueOf = next % 128;
      int parity = next % 2;
      return result;
   }

   /**
    * Builds a new HashMap on each call with twenty distinct keys; the method references are
    * stored, not invoked, so no accessor runs here and the only counter change is the single
    * update below.
    */
   @Override
   public final Map<com.amazonaws.waf.mobilesdk.d.getHmac.values, getInput<com.amazonaws.waf.mobilesdk.d.values>> getChallengeInputEnvelope() {
      Map<com.amazonaws.waf.mobilesdk.d.getHmac.values, getInput<com.amazonaws.waf.mobilesdk.d.values>> map = new HashMap<>();
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.getApplicationIntegrationURL, this::getHmac);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.getApplicationIntegrationURLObject, this::getInput);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.getTokenRefreshDelaySec, this::values);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.getMaxRetryCount, this::ChallengeInputEnvelope);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.isSetTokenCookie, this::valueOf);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.getCookieDomain, this::equals);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.isBackgroundRefreshEnabled, this::ChallengeObject);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.getDomainName, this::setChecksum);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.getTokenCookiePath, this::getChallengeType);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.tokenRefreshDelaySec, this::getChecksum);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.WAFConfiguration$ApplicationIntegrationURL, this::getDifficulty);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.applicationIntegrationURL, this::Constants);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.WAFConfiguration$1, this::Constants$ChallengeType);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.WAFConfiguration$Build, this::Metric);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.maxErrorTokenRefreshDelayMSec, this::Constants$StatusValue);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.backgroundRefreshEnabled, this::Constants$MetricUnit);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.maxRetryCount, this::Constants$MetricName);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.tokenCookiePath, this::builder);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.setTokenCookie, this::getName);
      map.put(com.amazonaws.waf.mobilesdk.d.getHmac.values.domainName, this::SDKError);
      // Reduces to getHmac_2 + 87 stored in valueOf; with no parity branch the map is always
      // returned.
      int state = getHmac_2;
      int carry = state & 0x57;
      int next = ((state | 0x57) & ~carry) + (carry << 1);
      valueOf = next % 128;
      int parity = next % 2;
      return map;
   }

   /**
    * Subtracting a complement and then 1 adds the value itself, so next is valueOf + 83; an odd
    * sum throws, so valueOf must be even.
    */
   public final com.amazonaws.waf.mobilesdk.d.values getChallengeType() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int state = valueOf;
      int next = (state ^ 0x53) - ~((state & 0x53) << 1) - 1;
      getHmac_2 = next % 128;
      if((next % 2 == 0 ? 0 : 1) != 0) {
         throw null;
      }

      return result;
   }

   /**
    * Stores valueOf + 41 in getHmac_2 and always returns; getDifficulty adds the same 41 in the
    * other direction.
    */
   public final com.amazonaws.waf.mobilesdk.d.values getChecksum() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int next = valueOf + 43 - 1 - 1;
      getHmac_2 = next % 128;
      int parity = next % 2;
      return result;
   }

   public final com.amazonaws.waf.mobilesdk.d.values getDifficulty() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int next = getHmac_2 + 42 + 0 - 1;
      valueOf = next % 128;
      int parity = next % 2;
      return result;
   }

   /**
    * shifted is twice (valueOf | 93) and negated is minus (valueOf xor 93); the final add sums
    * them, so next is valueOf + 93, with no throwing branch.
    */
   public final com.amazonaws.waf.mobilesdk.d.values getHmac() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int state = valueOf;
      int carry = state & 0x5d;
      int shifted = (state ^ 0x5d | carry) << 1;
      int negated = -((state | 0x5d) & ~carry);
      int next = (shifted & negated) + (negated | shifted);
      getHmac_2 = next % 128;
      int parity = next % 2;
      return result;
   }

   /**
    * Same shape as getHmac with 45: next is valueOf + 45 and an odd sum throws; valueOf 1 gives 46
    * and returns.
    */
   public final com.amazonaws.waf.mobilesdk.d.values getInput() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int state = valueOf;
      int mixed = state ^ 0x2d;
      int shifted = (state & 0x2d | mixed) << 1;
      int negated = -mixed;
      int next = (shifted ^ negated) + ((shifted & negated) << 1);
      getHmac_2 = next % 128;
      if((next % 2 != 0 ? 84 : 8) != 8) {
         throw null;
      }

      return result;
   }

   /**
    * next is getHmac_2 + 83; an even sum throws, which happens when getHmac_2 is odd.
    */
   public final com.amazonaws.waf.mobilesdk.d.values getName() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int state = getHmac_2;
      int next = (state & 0x53) + (state | 0x53);
      valueOf = next % 128;
      if((next % 2 == 0 ? 0 : 1) == 0) {
         throw null;
      }

      return result;
   }

   /**
    * carry plus (valueOf | 69) gives valueOf + 69; the branch throws on an odd sum, so valueOf
    * must be even.
    */
   public final com.amazonaws.waf.mobilesdk.d.values setChecksum() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int state = valueOf;
      int carry = state & 0x45;
      int next = carry + (state ^ 0x45 | carry);
      getHmac_2 = next % 128;
      if((next % 2 != 0 ? 0 : 1) != 1) {
         throw null;
      }

      return result;
   }

   /**
    * valueOf + 23 goes to getHmac_2; odd sums throw, so from the initial valueOf of 1 the sum 24
    * returns.
    */
   public final com.amazonaws.waf.mobilesdk.d.values valueOf() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int next = valueOf + 23;
      getHmac_2 = next % 128;
      if((next % 2 != 0 ? 93 : 56) != 56) {
         throw null;
      }

      return result;
   }

   /**
    * (a & b) + (a | b) yields getHmac_2 + 61; even sums throw, so with getHmac_2 at 0 the sum 61
    * returns and valueOf becomes 61.
    */
   public final com.amazonaws.waf.mobilesdk.d.values values() {
      com.amazonaws.waf.mobilesdk.d.values result = new com.amazonaws.waf.mobilesdk.d.values("");
      int state = getHmac_2;
      int next = (state & 0x3d) + (state | 0x3d);
      valueOf = next % 128;
      if((next % 2 == 0 ? 0 : 1) != 1) {
         throw null;
      }

      return result;
   }
}
