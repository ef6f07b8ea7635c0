/*
 * Sets up the app's main screen and keeps the toolbar, side drawer and bottom bar in step with one
 * navigation controller taken from the hostFragment container. In onCreate it fills the drawer
 * header from AppDataStore, ties the view model's error, link and app-data LiveData to observers
 * that receive this activity, and then starts the three fetches. A connectivity LiveData drives a
 * loading-dialog observer. Back presses are handled in order: an open drawer first, then the
 * destination on screen if it is a NavigableFragment, then default handling.
 * refreshCurrentFragment lets other code ask that same destination to refresh.
 */
package com.oblelio.app

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.oblelio.app.base.BaseActivity
import app.connectivity.NavigableFragment
import app.connectivity.NoConnectionDialog
import app.glide.AppDataStore
import app.glide.ConnectivityLiveData
import app.glide.ContentPage
import app.glide.YouTubeLauncher
import app.model.AppInfo
import app.model.AppLink
import app.navigation.AppDataObserver
import app.navigation.AppLinksObserver
import app.navigation.ErrorMessageObserver
import app.navigation.LoadingDialogObserver
import com.oblelio.app.viewmodels.MainActivityViewModel

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Built through the application-wide AndroidViewModelFactory and scoped to this activity, so
     * it is kept across configuration changes. Its first use is in onCreate after super.onCreate,
     * when application is already set.
     */
    private val mainViewModelLazy = lazy {
        val owner = this
        val application = owner.application
            ?: throw IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.")
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ViewModelProvider(owner, factory).get(MainActivityViewModel::class.java)
    }
    private val mainViewModel by mainViewModelLazy
    /**
     * The lookup only works after setContentView, because hostFragment is part of activity_main;
     * its first use comes after that call in onCreate.
     */
    private val navControllerLazy = lazy { Navigation.findNavController(this, R.id.hostFragment) }
    private val navController by navControllerLazy
    private val connectivityDialogLazy = lazy { NoConnectionDialog(this) }
    val connectivityDialog by connectivityDialogLazy
    // Views of activity_main, looked up on first use (after setContentView).
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val drawer_layout by lazy { findViewById<DrawerLayout>(R.id.drawer_layout) }
    private val nav_view by lazy { findViewById<NavigationView>(R.id.nav_view) }
    private val bottom_navigation by lazy { findViewById<BottomNavigationView>(R.id.bottom_navigation) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)
        // Passing drawer_layout makes the toolbar show the drawer toggle on top-level destinations
        // and an up arrow on the others.
        NavigationUI.setupWithNavController(toolbar, navController, drawer_layout)
        NavigationUI.setupWithNavController(nav_view, navController)
        NavigationUI.setupWithNavController(bottom_navigation, navController)
        // These calls replace the listeners that setupWithNavController just installed, so every
        // selection in both menus goes through onNavigationItemSelected below.
        nav_view.setNavigationItemSelectedListener(this)
        bottom_navigation.setOnNavigationItemSelectedListener(this)
        // Index 0 is the drawer header; its event name and date are read once here and are not
        // updated afterwards.
        val headerView = (findViewById<View>(R.id.nav_view) as NavigationView).getHeaderView(0)
        val eventNameTV = headerView.findViewById<TextView>(R.id.appEventNameTV)
        val eventDateTV = headerView.findViewById<TextView>(R.id.appEventDateTV)
        eventNameTV.text = AppDataStore.instance.getEventName(this)
        eventDateTV.text = AppDataStore.instance.getEventDate(this)
        // The observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        with(mainViewModel) {
            errorMessage.observe(this@MainActivity, ErrorMessageObserver<String>(this@MainActivity))
            appLinks.observe(this@MainActivity, AppLinksObserver<List<AppLink>>(this@MainActivity))
            appData.observe(this@MainActivity, AppDataObserver<List<AppInfo>>(this@MainActivity))
            fetchAppData()
            fetchAppLinks()
            fetchEventDetails()
        }
        // Each onCreate creates a new ConnectivityLiveData, and its Boolean is passed to
        // LoadingDialogObserver.
        ConnectivityLiveData(this.application)
            .observe(this, LoadingDialogObserver<Boolean>(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // An item whose id matches a navigation destination navigates there; any other item falls
        // back to default handling.
        return NavigationUI.onNavDestinationSelected(item, navController)
                || super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp()

    override fun onBackPressed() {
        when {
            // If the drawer is open, the press only closes it and goes no further.
            drawer_layout.isDrawerOpen(GravityCompat.START) -> drawer_layout.closeDrawer(GravityCompat.START)
            else -> {
                // The fragment shown in the nav host may consume the back press
                val fragment = supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.primaryNavigationFragment
                if (fragment is NavigableFragment) {
                    // A false result from the fragment consumes the press; true, or a fragment
                    // that is not a NavigableFragment, leads to default back handling.
                    if (!fragment.handleBackPressed())
                        return
                }
                super.onBackPressed()
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Runs for items from both the drawer and the bottom bar, since both use this listener.
        drawer_layout.closeDrawers()
        when (item.itemId) {
            R.id.teaserVideo -> {
                // The teaser item opens a video instead of navigating. Its link is read from the
                // "app-links" preferences under the TEASER key and is empty when nothing is
                // stored.
                YouTubeLauncher.playVideo(
                    this, this.getSharedPreferences("app-links", MODE_PRIVATE)
                        ?.getString(ContentPage.TEASER.value, "") ?: ""
                )
                return true
            }
            else -> return NavigationUI.onNavDestinationSelected(item, navController)
        }
    }

    // The nav host is the primary fragment here, and its own primary child is the shown
    // destination; nothing happens unless that is a NavigableFragment.
    fun refreshCurrentFragment() {
        val fragment = supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment
        // The is check already rejects null.
        if (fragment != null && fragment is NavigableFragment) {
            fragment.refreshMainActivityViewModel()
        }
    }
}
