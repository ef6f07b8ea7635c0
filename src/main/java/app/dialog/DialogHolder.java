/*
 * Carries one public, mutable AlertDialog reference for callers to set and read.
 */
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class DialogHolder {
    public AlertDialog dialog;

    public DialogHolder(Context context) {
    }
}
