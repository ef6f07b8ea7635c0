/*
 * Builds a title-less, non-cancelable dialog from the network connectivity layout, whose retry
 * button asks the owning MainActivity to refresh its current fragment. Callers show or dismiss it
 * through the public dialog field and query it with isDialogShowing. Both window steps, sizing and
 * the transparent background, sit behind the same null check, so they are skipped together when
 * the dialog has no window.
 */
package app.connectivity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import app.navigation.ViewIds;

import com.oblelio.app.MainActivity;
import com.oblelio.app.R;

public final class NoConnectionDialog {
    public final MainActivity activity;
    public final Dialog dialog;

    public NoConnectionDialog(final MainActivity activity) {
        this.activity = activity;
        this.dialog = new Dialog(this.activity);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.dialog_for_network_connectivity);
        Window window = this.dialog.getWindow();
        if (window != null) {
            // The dialog takes the full width and its
            // height fits the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // If the layout has no view with this id, the lookup returns null and no retry listener is
        // attached, without any error.
        Button retryButton = this.dialog.findViewById(ViewIds.retryBTN);
        if (retryButton != null)
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    activity.refreshCurrentFragment();
                }
            });
        if (window != null) {
            // A transparent window background leaves only what the layout itself draws, with no
            // default window background behind it.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // With cancelable false, neither Back nor a touch outside cancels the dialog, so it closes
        // only when code dismisses it.
        this.dialog.setCancelable(false);
    }

    public final boolean isDialogShowing() {
        return this.dialog.isShowing();
    }
}
