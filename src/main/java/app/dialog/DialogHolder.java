package app.dialog;

import android.content.Context;

import d.b.k.k;

/**
 * The constructor ignores its context, so dialog stays null until a caller assigns it.
 */
public final class DialogHolder {
    public k dialog;

    public DialogHolder(Context context) {
    }
}
