/*
 * A named signal value assembled through Builder, whose defaults are an empty raw value, an empty
 * message and status OK. The private constructor chooses the value from the status code.
 * ACCESS_DENIED and NOT_AVAILABLE_IN_OS_VERSION map to Constants.StatusValue entries. OK yields a
 * one-entry map of a decoded key to the raw value, and any other status yields a map of a second
 * decoded key to a SignalError. decode depends on stateA, which the static initializer sets before
 * any instance exists.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.model.InternalSignal;
import com.decoder.state.ShiftDecoderState;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class Signal {
    private static final String TAG = "";

    private String name;
    private Object value;

    /**
     * build passes 0 for the byte, and construction depends only on the builder.
     */
    public Signal(Builder builder, byte marker) throws UnsupportedEncodingException {
        this(builder);
    }

    /**
     * Each call returns a fresh Builder, so builders are never shared between signals.
     */
    public static Builder builder() {
        int i = stateB + 3;
        stateC = i % 128;
        int i2 = i % 2;
        return new Builder();
    }

    public static final class Builder {
        private String name;
        private String rawValue = "";
        private InternalSignal.StatusCode internalSignalStatusCode = InternalSignal.StatusCode.OK;
        private String message = "";

        /**
         * Static readers let Signal's private constructor pull the builder's fields without
         * exposing them on the builder instance.
         */
        public static String getMessage(Builder builder) {
            return builder.message;
        }

        public static String getRawValue(Builder builder) {
            return builder.rawValue;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static InternalSignal.StatusCode getStatusCode(Builder builder) {
            return builder.internalSignalStatusCode;
        }

        public final Signal build() throws UnsupportedEncodingException {
            return new Signal(this, (byte) 0);
        }

        public final Builder message(String message) {
            Builder.this.message = message;
            return this;
        }

        /**
         * The name is stored as given, so a null name stays null in the built Signal.
         */
        public final Builder name(String name) {
            Builder.this.name = name;
            return this;
        }

        public final Builder rawValue(String rawValue) {
            // Null is stored as an empty string, so an OK signal never carries a null raw value.
            Builder.this.rawValue = rawValue == null ? "" : rawValue;
            return this;
        }

        /**
         * A null status matches none of the constructor's checks and ends up in the error-map
         * branch.
         */
        public final Builder statusCode(InternalSignal.StatusCode internalSignalStatusCode) {
            Builder.this.internalSignalStatusCode = internalSignalStatusCode;
            return this;
        }
    }

    public String getName() {
        int i = stateB;
        int i2 = i + 27;
        stateC = i2 % 128;
        int i3 = i2 % 2;
        String str = this.name;
        int i4 = stateC + 17;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * The result is either a Constants.StatusValue entry or the HashMap built in the constructor,
     * so callers must check its type.
     */
    public Object getValue() {
        int i = stateC;
        int i2 = i + 123;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return this.value;
    }

    @Override
    public final String toString() {
        int i = stateC;
        int i2 = i + 47;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The decoded format string receives the name and the value's toString text; the length
        // arguments come from platform calls.
        String format = String.format(decode(17 - View.getDefaultSize(0, 0),
                147 - View.MeasureSpec.getMode(0),
                "",
                25 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                true).intern(), this.name, this.value.toString());
        int i4 = stateB + 29;
        stateC = i4 % 128;
        if (i4 % 2 == 0) {
            return format;
        }
        int i5 = 17 / 0;
        return format;
    }

    private Signal(Builder builder) throws UnsupportedEncodingException {
        this.name = Builder.getName(builder);
        // Status checks run in a fixed order: the two statuses with a dedicated value come first,
        // and everything else gets a map.
        if (InternalSignal.StatusCode.ACCESS_DENIED == Builder.getStatusCode(builder)) {
            this.value = Constants.StatusValue.ACCESS_DENIED;
        } else if (InternalSignal.StatusCode.NOT_AVAILABLE_IN_OS_VERSION == Builder.getStatusCode(builder)) {
            this.value = Constants.StatusValue.NOT_AVAILABLE_IN_OS_VERSION;
        } else {
            HashMap arrayMap = new HashMap();
            // An OK status keys the raw value under one decoded name; every other status falls to
            // the else branch.
            if (InternalSignal.StatusCode.OK == Builder.getStatusCode(builder)) {
                arrayMap.put(decode(6 + TextUtils.getTrimmedLength(""), 177 - ExpandableListView.getPackedPositionType(0),
                        "",
                        KeyEvent.keyCodeFromString("") + 7,
                        true).intern(), Builder.getRawValue(builder));
            } else {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // A different decoded key holds the SignalError built from the status and message,
                // so the two map shapes can be told apart.
                arrayMap.put(decode(2 - ImageFormat.getBitsPerPixel(0),
                        175 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        "",
                        5 - View.getDefaultSize(0, 0),
                        false).intern(),
                        com.amazonaws.waf.mobilesdk.signal.SignalError.create(Builder.getStatusCode(builder),
                        Builder.getMessage(builder)));
            }
            this.value = arrayMap;
        }
    }

    /**
     * stateA is the offset decode subtracts from every char and is set to 72 by initConstants.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = 0;

    static {
        // This runs during class initialization, so stateA holds its decode offset before any
        // Signal is built or formatted.
        initConstants();
        int i = stateB + 37;
        stateC = i % 128;
        int i2 = i % 2;
    }

    public static void initConstants() {
        stateA = 72;
    }

    private static String decode(int j, int i2, String str, int length, boolean flag) {
        char[] input = str != null ? str.toCharArray() : null;
        // ShiftDecoderState's index, current and rotation are shared static fields, so every pass
        // holds its lock.
        synchronized (ShiftDecoderState.lock) {
            char[] result = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = input[ShiftDecoderState.index];
                // Each char is shifted by i2 - stateA with 16-bit wraparound; for i2 = 147 and
                // stateA = 72, each char rises by 75. The input must hold at least length chars.
                result[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + i2);
                result[ShiftDecoderState.index] = (char) (result[ShiftDecoderState.index] - stateA);
                ShiftDecoderState.index++;
            }
            // This is a left rotation by j: for length 5 and j 2, "abcde" becomes "cdeab". j must
            // not exceed length.
            if (j > 0) {
                ShiftDecoderState.rotation = j;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(copy, ShiftDecoderState.rotation, result, 0, length - ShiftDecoderState.rotation);
            }
            // Reversal happens after the rotation, so the two steps cannot be swapped without
            // changing the output.
            if (flag) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    reversed[ShiftDecoderState.index] = result[(length - ShiftDecoderState.index) - 1];
                    ShiftDecoderState.index++;
                }
                result = reversed;
            }
            String str2 = new String(result);
            return str2;
        }
    }
}
