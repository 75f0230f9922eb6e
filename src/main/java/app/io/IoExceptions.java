/*
 * Appends an IOException's message to the builder and returns the builder's whole text.
 */
package app.io;

import java.io.IOException;

public final class IoExceptions {
    public static String appendExceptionMessage(IOException e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }
}
