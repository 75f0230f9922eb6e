/*
 * Four HTTP request methods as constants; ordinals run from GET at 0 to DELETE at 3.
 */
package net.jalvovia;

public enum HttpMethod {
   GET,
   POST,
   PUT,
   DELETE
}
