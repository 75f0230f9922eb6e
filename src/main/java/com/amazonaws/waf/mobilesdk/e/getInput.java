/*
 * Supplies a value of a d.values subtype each time get is called.
 */
package com.amazonaws.waf.mobilesdk.e;

@FunctionalInterface
public interface getInput<T extends com.amazonaws.waf.mobilesdk.d.values> {
   T get();
}
