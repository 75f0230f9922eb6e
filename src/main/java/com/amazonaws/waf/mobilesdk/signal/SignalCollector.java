package com.amazonaws.waf.mobilesdk.signal;

import android.content.Context;

import com.amazonaws.waf.mobilesdk.publicmodel.Signal;
import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;
import com.decoder.state.TableDecoderState;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects signal value and builds a list of {@link Signal}.
 */
public final class SignalCollector {
  /**
   * Builds a {@link Signal} based on the values passed, returns the built {@link Signal}.
   *
   * @param internalSignalName is the {@link com.amazonaws.waf.mobilesdk.model.InternalSignal.Name}
   *                           type that identifies a particular signal.
   * @param challengeInputEnvelope is the {@link SignalResult} of {@link
   *                              com.amazonaws.waf.mobilesdk.model.SignalValue} that holds the raw
   *                              value, or null when no provider collected the signal.
   * @return Returns the built {@link Signal}.
   */
  private static Signal buildSignal(com.amazonaws.waf.mobilesdk.model.InternalSignal.Name internalSignalName,
      SignalResult<com.amazonaws.waf.mobilesdk.model.SignalValue> challengeInputEnvelope) throws UnsupportedEncodingException {
      int i = stateB + 65;
      stateA = i % 128;
      int i2 = i % 2;
    Signal.Builder builder = Signal.builder();
    builder.name(internalSignalName.getName());
    try {
      if (challengeInputEnvelope != null) {
        builder.rawValue(challengeInputEnvelope.get().getRawValue());
      } else {
        builder.statusCode(com.amazonaws.waf.mobilesdk.model.InternalSignal.StatusCode.ERROR)
            .message(decode(true, new int[]{},
                    "").intern() + internalSignalName.getName());
        int i3 = stateB + 71;
        stateA = i3 % 128;
        int i4 = i3 % 2;
      }
    } catch (com.amazonaws.waf.mobilesdk.exceptions.PermissionDeniedException e) {
      internalSignalName.getName();
      builder.statusCode(com.amazonaws.waf.mobilesdk.model.InternalSignal.StatusCode.ACCESS_DENIED)
          .message(e.getMessage());
    } catch (SecurityException e2) {
      internalSignalName.getName();
      builder.statusCode(com.amazonaws.waf.mobilesdk.model.InternalSignal.StatusCode.ACCESS_DENIED)
          .message(e2.getMessage());
    } catch (com.amazonaws.waf.mobilesdk.exceptions.UnsupportedOsVersionException e3) {
      internalSignalName.getName();
      builder.statusCode(com.amazonaws.waf.mobilesdk.model.InternalSignal.StatusCode.NOT_AVAILABLE_IN_OS_VERSION)
          .message(e3.getMessage());
    } catch (com.amazonaws.waf.mobilesdk.exceptions.SignalCollectionException e4) {
      internalSignalName.getName();
      builder.statusCode(com.amazonaws.waf.mobilesdk.model.InternalSignal.StatusCode.ERROR)
          .message(e4.getMessage());
    } catch (Exception e5) {
      internalSignalName.getName();
      builder.statusCode(com.amazonaws.waf.mobilesdk.model.InternalSignal.StatusCode.ERROR)
          .message(e5.getMessage());
    }
    return builder.build();
  }

  /**
   * Collects the signals provided by different providers, creates a list of {@link Signal}s and
   * returns it.
   *
   * @param context          is the application's environment.
   * @param wafConfiguration is the {@link WAFConfiguration} of type object.
   * @return Returns a list of {@link Signal}s collected.
   */
  public static List<Signal> collectSignals(Context context, WAFConfiguration wafConfiguration)
      throws UnsupportedEncodingException {
    List<Signal> signals = new ArrayList<>();
    Map<com.amazonaws.waf.mobilesdk.model.InternalSignal.Name, SignalResult<com.amazonaws.waf.mobilesdk.model.SignalValue>> enumMap
        = new HashMap<>();
    List<SignalProvider> providers = null;

    try {
      providers = collectProviders(context, wafConfiguration);
      for (SignalProvider provider : providers) {
          enumMap.putAll(provider.getSignals());
      }

      for (com.amazonaws.waf.mobilesdk.model.InternalSignal.Name signal : Arrays.asList(
          com.amazonaws.waf.mobilesdk.model.InternalSignal.Name.values())) {
        signals.add(buildSignal(signal, enumMap.get(signal)));
      }
    } catch (Throwable e) {
      if (providers != null) {
        for (SignalProvider signalProvider : providers) {
            int i4 = stateA + 67;
            stateB = i4 % 128;
            int i5 = i4 % 2;
        }
      }
      throw e;
    }

    int i = stateA + 87;
    stateB = i % 128;
    int i2 = i % 2;
    for (SignalProvider signalProvider : providers) {
    }
    int i3 = stateB + 83;
    stateA = i3 % 128;
    int i4 = i3 % 2;
    return signals;
  }

  /**
   * Collect instances of all {@link SignalProvider}s and return them as a list of {@link
   * SignalProvider}s.
   *
   * @param context          is the application's environment.
   * @param wafConfiguration is the {@link WAFConfiguration} passed to the providers that need it.
   * @return Returns a list of {@link SignalProvider}s.
   */
  private static List<SignalProvider> collectProviders(Context context, WAFConfiguration wafConfiguration) {
    ArrayList<SignalProvider> arrayList = new ArrayList<>();
    arrayList.add(new ContextSignalProvider(context, wafConfiguration));
    arrayList.add(new DeviceSignalProvider());
    arrayList.add(new SystemSignalProvider());
    arrayList.add(new RuntimeSignalProvider());
    int i = stateB + 85;
    stateA = i % 128;
    int i2 = i % 2;
    return arrayList;
  }

  private static String decode(boolean reverse, int[] params, String str) throws UnsupportedEncodingException {
    char[] add;
    byte[] bytes = str == null ? null : str.getBytes("ISO-8859-1");
    synchronized (TableDecoderState.lock) {
      int i = params[0];
      int i2 = params[1];
      int i3 = params[2];
      int i4 = params[3];
      char[] chars = new char[i2];
      System.arraycopy(charTable, i, chars, 0, i2);
      if (bytes != null) {
        add = new char[i2];
        char c = 0;
        for (TableDecoderState.index = 0; TableDecoderState.index < i2; TableDecoderState.index++) {
          if (bytes[TableDecoderState.index] == 1) {
            add[TableDecoderState.index] = (char) (((chars[TableDecoderState.index] << 1) + 1) - c);
          } else {
            add[TableDecoderState.index] = (char) ((chars[TableDecoderState.index] << 1) - c);
          }
          c = add[TableDecoderState.index];
        }
      } else {
        add = chars;
      }
      if (i4 > 0) {
        char[] copy = new char[i2];
        System.arraycopy(add, 0, copy, 0, i2);
        System.arraycopy(copy, 0, add, i2 - i4, i4);
        System.arraycopy(copy, i4, add, 0, i2 - i4);
      }
      if (reverse) {
        char[] reversed = new char[i2];
        for (TableDecoderState.index = 0; TableDecoderState.index < i2; TableDecoderState.index++) {
          reversed[TableDecoderState.index] = add[(i2 - TableDecoderState.index) - 1];
        }
        add = reversed;
      }
      if (i3 > 0) {
        for (TableDecoderState.index = 0; TableDecoderState.index < i2; TableDecoderState.index++) {
          add[TableDecoderState.index] = (char) (add[TableDecoderState.index] - params[2]);
        }
      }
      return new String(add);
    }
  }

  public static void initCharTable() {
    charTable = new char[]{};
  }

  private static int stateA = 1;
  private static int stateB = 0;
  private static char[] charTable;

  static {
    initCharTable();
    int i = stateA + 113;
    stateB = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
  }
}
