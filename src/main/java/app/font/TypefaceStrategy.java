/*
 * Abstract base for font load handling, with failure, loaded, write and read callbacks for
 * subclasses to implement. The static callback field is a single value shared by every subclass.
 */
package app.font;

import android.graphics.Typeface;

import callbacks.FontCallback;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

public abstract class TypefaceStrategy {
    public static FontCallback callback;

    public abstract void onFontFailure(int result);

    public abstract void onFontLoaded(Typeface typeface, boolean userCallback);

    public abstract void writeFontData(int offset, int size, byte[] fontData) throws CodedOutputStream.OutOfSpaceException;

    public abstract void readFontData(int result, int size, byte[] indexCallback);
}
