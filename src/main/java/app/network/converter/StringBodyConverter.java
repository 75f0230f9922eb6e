/*
 * Converts a g0_2 body by passing a reader over its source to the u_2 converter's c, and closes
 * the body afterwards in every case.
 */
package app.network.converter;

import ik0.g0_2;
import ik0.y_2;

import java.nio.charset.Charset;

import app.platform2.f_2;

import kotlin.text.Charsets;

import sc.u_2;

import wk0.i_2;

public final class StringBodyConverter<T> implements f_2<g0_2, T> {
    public final u_2 converter;

    public StringBodyConverter(u_2 converter){
        this.converter = converter;
    }

    @Override
    public final T a(g0_2 value) {
        try {
            g0_2.a_2 reader = value.a;
            // The reader is cached in value.a, so a later call on the same body reuses it instead
            // of building another reader over the source.
            if (reader == null) {
                i_2 source = value.g();
                y_2 contentType = value.f();
                // Use the declared charset, falling back to UTF-8
                Charset charset;
                if (contentType == null || (charset = contentType.a(Charsets.UTF_8)) == null) {
                    charset = Charsets.UTF_8;
                }
                reader = new g0_2.a_2(source, charset);
                value.a = reader;
            }
            return (T) converter.c(reader);
        } finally {
            value.close();
        }
    }
}
