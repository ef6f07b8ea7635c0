package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.navigation.NavDirections;

import app.glide.ContentPage;

import com.oblelio.app.fragment.WorkshopDetailsFragment;

/**
 * Builds the registration link and navigates with webViewAction when the workshop's
 * register control is tapped.
 */
public final class RegistrationClickListener implements View.OnClickListener {
    public final WorkshopDetailsFragment fragment;

    public RegistrationClickListener(WorkshopDetailsFragment workshopDetailsFragment) {
        this.fragment = workshopDetailsFragment;
    }

    @Override
    public final void onClick(View it) {
        WorkshopListFragmentDirections.Companion directions = WorkshopListFragmentDirections.Companion;
        Context context = this.fragment.getContext();
        ContentPage linkType = ContentPage.REGISTRATION;
        // the registration link is stored under the link type's key
        SharedPreferences sharedPreferences;
        if (context != null) {
            // The file name must match wherever the links are written.
            sharedPreferences = context.getSharedPreferences("app-links", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        String link;
        // A missing context, a missing key or a stored null all become "", so the action always
        // gets a non-null link.
        if (sharedPreferences == null || (link = sharedPreferences.getString(linkType.value, "")) == null) {
            link = "";
        }
        NavDirections action = directions.webViewAction(link);
        this.fragment.navigateTo(action, null);
    }
}
