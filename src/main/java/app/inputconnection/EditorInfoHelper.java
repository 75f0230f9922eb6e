/*
 * Records the text around an editor's selection in an EditorInfo for the input method. On API 30
 * and above the platform setter receives the whole text; below that, putSurroundingText stores a
 * copy and the selection bounds in the extras bundle under androidx EditorInfoCompat keys. It
 * stores null when the selection falls outside the text or the masked input type matches one of
 * three values, and trims text longer than 2048 characters to a window around the selection.
 */
package app.inputconnection;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

@SuppressLint({"PrivateConstructorForUtilityClass"})
public final class EditorInfoHelper {

    public static void setSurroundingText(final EditorInfo editorInfo, final CharSequence text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30Helper.setSurroundingSubText(editorInfo, text);
        } else {
            // Throws NullPointerException for null text before anything is stored.
            text.getClass();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Api30Helper.setSurroundingSubText(editorInfo, text);
            } else {
                int newStart = editorInfo.initialSelStart;
                int newEnd = editorInfo.initialSelEnd;
                int startOffset = newStart;
                // Reversed selections are swapped so newStart <= newEnd; e.g. 7 and 3 become 3 and
                // 7.
                if (newStart > newEnd) {
                    newStart = newEnd;
                    newEnd = startOffset;
                }
                int len = text.length();
                // A negative start or an end past the text stores null text with head and end 0.
                if (newStart < 0 || newEnd > len) {
                    putSurroundingText(editorInfo, null, 0, 0);
                } else if ((editorInfo.inputType & 0xfff) == 129 || (editorInfo.inputType & 0xfff) == 225 || (editorInfo.inputType & 0xfff) == 18) {
                    // password input types never expose their text
                    putSurroundingText(editorInfo, null, 0, 0);
                } else if (len <= 2048) {
                    putSurroundingText(editorInfo, text, newStart, newEnd);
                } else {
                    // keep at most 2048 chars around the selection; a selection longer than 1024 is dropped
                    int selectionLength = newEnd - newStart;
                    int selectionToKeep = selectionLength > 1024 ? 0 : selectionLength;
                    int textAfterLength = text.length() - newEnd;
                    int remaining = 2048 - selectionToKeep;
                    // E.g. length 5000, selection 3000 to 3010: remaining is 2038, the before
                    // budget is min(3000, 1630) = 1630, so after is min(1990, 408) = 408 and
                    // before is min(3000, 1630) = 1630, a 2048-char window starting at 1370.
                    int requestAfterCount = Math.min(textAfterLength, remaining - Math.min(newStart, (int) (remaining * 0.8)));
                    int requestBeforeCount = Math.min(newStart, remaining - requestAfterCount);
                    int startBeforeCursor = newStart - requestBeforeCount;
                    // Move the window edges inward so neither end splits a surrogate pair.
                    if (Character.isLowSurrogate(text.charAt(startBeforeCursor))) {
                        startBeforeCursor++;
                        requestBeforeCount--;
                    }
                    if (Character.isHighSurrogate(text.charAt((newEnd + requestAfterCount) - 1))) {
                        requestAfterCount--;
                    }
                    int subTextLength = requestBeforeCount + selectionToKeep + requestAfterCount;
                    // When the selection was dropped, the text before and after it is joined, so
                    // head and end both equal requestBeforeCount.
                    CharSequence subText = selectionToKeep != selectionLength ? TextUtils.concat(text.subSequence(startBeforeCursor, startBeforeCursor + requestBeforeCount), text.subSequence(newEnd, newEnd + requestAfterCount)) : text.subSequence(startBeforeCursor, startBeforeCursor + subTextLength);
                    putSurroundingText(editorInfo, subText, requestBeforeCount, requestBeforeCount + selectionToKeep);
                }
            }
        }
    }

    public static void putSurroundingText(final EditorInfo editorInfo, final CharSequence text, final int selectionHead, final int selectionEnd) {
        CharSequence charSequence;
        // Creates the extras bundle on first use; other extras are kept and only these three keys
        // are overwritten.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        if (text != null) {
            // Stores a SpannableStringBuilder copy, so later edits to the caller's text do not
            // change what was recorded.
            charSequence = new SpannableStringBuilder(text);
        } else {
            charSequence = null;
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", charSequence);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    public static final class Api30Helper {
        public static void setSurroundingSubText(final EditorInfo editorInfo, final CharSequence charSequence) {
            // Start offset 0 marks the given text as beginning at the first character of the
            // editor's content.
            editorInfo.setInitialSurroundingSubText(charSequence, 0);
        }
    }
}
