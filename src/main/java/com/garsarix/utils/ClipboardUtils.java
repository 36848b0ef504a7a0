/*
 * Wraps the system ClipboardManager to write plain text and show a toast, blank the clipboard, and
 * read the first clip item as text. Each method looks up the service again and does nothing, or
 * returns "", when it is null.
 */
package com.garsarix.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies share links, names and order numbers, and reads the share password the home screen checks.
 */
public class ClipboardUtils {

    public static void putTextIntoClip(Context context, String text) {
        // Uses a fixed confirmation text for the toast.
        putCustomTextIntoClip(context, text, "复制成功");
    }

    public static void putCustomTextIntoClip(Context context, String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        // The label "text" is only the clip's description; the toast is shown after the clip is
        // set.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showShort(toast);
    }

    public static void clearClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Replaces the current clip with an empty plain-text clip.
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    /**
     * The text of the first clip item, or "" when the clipboard holds none.
     */
    public static String getClipboardContent(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns items that are not plain text, such as URIs or intents, into
        // text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
}
