/*
 * Routes drawer menu picks to the favourites or history screen and closes the drawer held
 * alongside the MainView.
 */
package app.handlers;

import android.content.Intent;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.melrarex.puzzlegames.R;
import com.melrarex.puzzlegames.activity.FavouriteActivity;
import com.melrarex.puzzlegames.activity.HistoryActivity;

import com.melrarex.puzzlegames.activity.MainView;
import com.google.android.material.navigation.NavigationView;

public final class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainView mainView;
    public final DrawerLayout drawerLayout;

    public NavigationListener(MainView mainView, DrawerLayout drawerLayout) {
        this.mainView = mainView;
        this.drawerLayout = drawerLayout;
    }

    /**
     * Opens the favourites or the history screen, then closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any item other than nav_favourite, including ids this code does not know, opens
        // HistoryActivity.
        Class<?> screen = item.getItemId() == R.id.nav_favourite ? FavouriteActivity.class : HistoryActivity.class;
        // The MainView serves as the Context for the Intent.
        mainView.startActivity(new Intent(mainView, screen));
        drawerLayout.closeDrawers();
        // Returning true tells NavigationView to show the item as selected.
        return true;
    }
}
