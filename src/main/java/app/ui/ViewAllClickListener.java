package app.ui;

import android.view.View;

import com.oblelio.app.fragment.HomeFragment;

/**
 * The home screen's "view all" links: index 0 opens the event list, 1 the oration list and 2 the
 * workshop list. Any other index does nothing.
 */
public final class ViewAllClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment fragment;

    public ViewAllClickListener(int index, HomeFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.index) {
            case 0:
                this.fragment.navigateTo(HomeDirections.factory.actionToEventList(), null);
                break;
            case 1:
                this.fragment.navigateTo(HomeDirections.factory.actionToOrationList(), null);
                break;
            case 2:
                this.fragment.navigateTo(HomeDirections.factory.actionToWorkshopList(), null);
                break;
        }
    }
}
