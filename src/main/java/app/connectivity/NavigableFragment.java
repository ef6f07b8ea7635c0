package app.connectivity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;

import com.oblelio.app.viewmodels.MainActivityViewModel;

/**
 * Base of every screen: the hosting activity's view model, navigation through the fragment's
 * NavController, refresh and Back hooks, and the view lookup the screens override with a cache.
 */
public class NavigableFragment extends Fragment {

    /**
     * The view model shared with MainActivity, or null while no activity hosts this fragment.
     */
    public MainActivityViewModel getMainActivityViewModel() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        return new ViewModelProvider(activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()))
                .get(MainActivityViewModel.class);
    }

    /**
     * extras may be null.
     */
    public void navigateTo(NavDirections directions, Navigator.Extras extras) {
        NavHostFragment.findNavController(this).navigate(directions, extras);
    }

    /**
     * Reloads what the screen shows: here the events, orations and workshops.
     */
    public void refreshMainActivityViewModel() {
        MainActivityViewModel viewModel = getMainActivityViewModel();
        if (viewModel != null) {
            viewModel.fetchEventDetails();
        }
    }

    /**
     * True lets the activity handle Back; false means this fragment took it.
     */
    public boolean handleBackPressed() {
        return true;
    }

    /**
     * Null when there is no view yet.
     */
    public View findCachedView(int id) {
        View root = getView();
        if (root == null) {
            return null;
        }
        return root.findViewById(id);
    }

    public void clearFindViewByIdCache() {
    }
}
