package app.handlers;

import androidx.drawerlayout.widget.DrawerLayout;

import com.melrarex.puzzlegames.activity.MainView;
import com.google.android.material.navigation.NavigationView;

/**
 * Keeps the MainView and DrawerLayout it was built with; both fields are fixed after construction.
 */
public final class NavigationListener implements NavigationView.a_2 {
    public final MainView mainView;
    public final DrawerLayout drawerLayout;

    public NavigationListener(MainView mainView, DrawerLayout drawerLayout) {
        this.mainView = mainView;
        this.drawerLayout = drawerLayout;
    }
}
