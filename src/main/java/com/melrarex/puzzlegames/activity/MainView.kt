/*
 * Builds the app's home screen. On each launch it first checks for an active network and hands off
 * to NetworkActivity when there is none. It then counts launches in shared preferences to decide
 * whether to show a rating dialog, sets up a navigation drawer and binds a click listener to each
 * category tile. The options menu opens the store page, a share chooser, or web pages in a custom
 * tab through openInCustomTab. Back presses are replaced by an exit confirmation dialog, and all
 * views and drawerToggle are bound in onCreate only after the network check passes.
 */
package com.melrarex.puzzlegames.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.handlers.CategoryTapListener
import app.handlers.DialogButtonListener
import app.handlers.MainMenuClickListener
import app.handlers.MainViewClickListener
import app.handlers.NavigationListener
import app.handlers.RateDialogClickListener
import app.handlers.RateNeutralListener
import com.melrarex.puzzlegames.R
import com.google.android.material.navigation.NavigationView

class MainView : AppCompatActivity() {
    /**
     * Assigned in onCreate only after the network check passes. onOptionsItemSelected reads it
     * first, so it must be set before any menu item can be handled.
     */
    lateinit var drawerToggle: ActionBarDrawerToggle

    /**
     * Tiles c1 to c16 of the layout, bound in onCreate, where each one receives its own click
     * listener.
     */
    lateinit var category1Layout: RelativeLayout
    lateinit var category2Layout: RelativeLayout
    lateinit var category3Layout: RelativeLayout
    lateinit var category4Layout: RelativeLayout
    lateinit var category5Layout: RelativeLayout
    lateinit var category6Layout: RelativeLayout
    lateinit var category7Layout: RelativeLayout
    lateinit var category8Layout: RelativeLayout
    lateinit var category9Layout: RelativeLayout
    lateinit var category10Layout: RelativeLayout
    lateinit var category11Layout: RelativeLayout
    lateinit var category12Layout: RelativeLayout
    lateinit var category13Layout: RelativeLayout
    lateinit var category14Layout: RelativeLayout
    lateinit var category15Layout: RelativeLayout
    lateinit var category16Layout: RelativeLayout

    /**
     * Tiles c1new to c6new, bound and given listeners in onCreate like the tiles above.
     */
    lateinit var category1NewLayout: RelativeLayout
    lateinit var category2NewLayout: RelativeLayout
    lateinit var category3NewLayout: RelativeLayout
    lateinit var category4NewLayout: RelativeLayout
    lateinit var category5NewLayout: RelativeLayout
    lateinit var category6NewLayout: RelativeLayout

    /**
     * Only the odd-numbered adgamezop views are bound, and c17Layout is bound from the view with
     * id c17cc1.
     */
    lateinit var adGameZop1Layout: LinearLayout
    lateinit var adGameZop3Layout: LinearLayout
    lateinit var adGameZop5Layout: LinearLayout
    lateinit var adGameZop7Layout: LinearLayout
    lateinit var adGameZop9Layout: LinearLayout
    lateinit var c17Layout: RelativeLayout


    @SuppressLint("MissingInflatedId")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_view)


        // activeNetworkInfo is null when no network is connected, and the offline screen is
        // started then. finish() does not end onCreate, so onCreate returns here, before the setup
        // below.
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo

        if (activeNetwork== null){
            startActivity(Intent(this, NetworkActivity::class.java))
            finish()
            return
        }


        // The launch counter lives in the RateDialog preferences under the key OpneTime. A first
        // launch reads the default 1 and stores 2, so the stored value is always one ahead of the
        // count used below.
        val prefs = getSharedPreferences("RateDialog", 0)
        val editor_timelog = prefs.edit()
        val opend = prefs.getInt("OpneTime", 1)
        editor_timelog.putInt("OpneTime", opend + 1)
        editor_timelog.apply()
        editor_timelog.commit()


        // The dialog shows only when the count read before the increment is one of these seven
        // values. The second launch reads 2 and shows it, the third reads 3 and does not, and from
        // the sixteenth launch on it never appears again.
        if (opend == 2 ||
            opend == 4 ||
            opend == 6 ||
            opend == 8  ||
            opend == 10 ||
            opend == 12 ||
            opend == 15
        ) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The dialog is not cancelable, so back presses and outside taps leave it open. It can
            // be closed only through the click listeners set on tvRate and ivClose.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dailog_box)
            val tvRate: TextView = dialog.findViewById(R.id.tvRate)
            val Close: ImageView = dialog.findViewById(R.id.ivClose)
            tvRate.setOnClickListener(RateDialogClickListener(this,dialog))
            Close.setOnClickListener(MainViewClickListener(9, dialog))
            dialog.show()
        }

        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)

        val navigationView = findViewById<NavigationView>(R.id.nav_view)

        drawerToggle =
            ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close)

        // The toggle must be registered as a drawer listener so its indicator follows the drawer
        // as it slides. syncState then matches the indicator to the drawer's current open or
        // closed state.
        drawerLayout.addDrawerListener(drawerToggle)

        drawerToggle.syncState()

        val supportActionBar = supportActionBar
        // Showing the home button is what gives drawerToggle a home item to consume in
        // onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        navigationView.setNavigationItemSelectedListener(NavigationListener(this,drawerLayout))

        category1Layout = findViewById(R.id.c1)
        category2Layout = findViewById(R.id.c2)
        category3Layout = findViewById(R.id.c3)
        category4Layout = findViewById(R.id.c4)
        category5Layout = findViewById(R.id.c5)
        category6Layout = findViewById(R.id.c6)
        category7Layout = findViewById(R.id.c7)
        category8Layout = findViewById(R.id.c8)
        category9Layout = findViewById(R.id.c9)
        category10Layout = findViewById(R.id.c10)
        category11Layout = findViewById(R.id.c11)
        category12Layout = findViewById(R.id.c12)
        category13Layout = findViewById(R.id.c13)
        category14Layout = findViewById(R.id.c14)
        category15Layout = findViewById(R.id.c15)
        category16Layout = findViewById(R.id.c16)

        category1NewLayout = findViewById(R.id.c1new)
        category2NewLayout = findViewById(R.id.c2new)
        category3NewLayout = findViewById(R.id.c3new)
        category4NewLayout = findViewById(R.id.c4new)
        category5NewLayout = findViewById(R.id.c5new)
        category6NewLayout = findViewById(R.id.c6new)

        adGameZop1Layout = findViewById(R.id.adgamezop1)
        adGameZop3Layout = findViewById(R.id.adgamezop3)
        adGameZop5Layout = findViewById(R.id.adgamezop5)
        adGameZop7Layout = findViewById(R.id.adgamezop7)
        adGameZop9Layout = findViewById(R.id.adgamezop9)

        c17Layout = findViewById(R.id.c17cc1)

        // Each tile gets a new listener built from this activity and an integer. The same integer
        // is reused with different listener types: 7 goes to CategoryTapListener,
        // MainMenuClickListener and MainViewClickListener on tiles 3, 4 and 5. A tile is therefore
        // identified by the pair of listener type and number, not by the number alone.
        category1Layout.setOnClickListener(MainMenuClickListener(this,3))
        category2Layout.setOnClickListener(MainViewClickListener(6, this))
        category3Layout.setOnClickListener(CategoryTapListener(this,7))
        category4Layout.setOnClickListener(MainMenuClickListener(this,7))
        category5Layout.setOnClickListener(MainViewClickListener(7, this))
        category6Layout.setOnClickListener(CategoryTapListener(this,8))
        category7Layout.setOnClickListener(MainMenuClickListener(this,8))
        category8Layout.setOnClickListener(MainViewClickListener(8, this))
        category9Layout.setOnClickListener(CategoryTapListener(this,9))
        category10Layout.setOnClickListener(CategoryTapListener(this,0))
        category11Layout.setOnClickListener(MainMenuClickListener(this,0))
        category12Layout.setOnClickListener(MainViewClickListener(0, this))
        category13Layout.setOnClickListener(CategoryTapListener(this,1))
        category14Layout.setOnClickListener(MainMenuClickListener(this,1))
        category15Layout.setOnClickListener(MainViewClickListener(1, this))
        category16Layout.setOnClickListener(CategoryTapListener(this,2))

        // Numbering continues across the c1new tiles, c17Layout and the adgamezop views. Each
        // number is again shared by up to three listener types; for example, 2 is also used by
        // CategoryTapListener on category16Layout.
        category1NewLayout.setOnClickListener(MainMenuClickListener(this,2))
        category2NewLayout.setOnClickListener(MainViewClickListener(2, this))
        category3NewLayout.setOnClickListener(CategoryTapListener(this,3))
        category4NewLayout.setOnClickListener(MainViewClickListener(3, this))
        category5NewLayout.setOnClickListener(CategoryTapListener(this,4))
        category6NewLayout.setOnClickListener(MainMenuClickListener(this,4))

        c17Layout.setOnClickListener(MainViewClickListener(4, this))

        adGameZop1Layout.setOnClickListener(CategoryTapListener(this,5))
        adGameZop3Layout.setOnClickListener(MainMenuClickListener(this,5))
        adGameZop5Layout.setOnClickListener(MainViewClickListener(5, this))
        adGameZop7Layout.setOnClickListener(CategoryTapListener(this,6))
        adGameZop9Layout.setOnClickListener(MainMenuClickListener(this,6))
    }



    /**
     * The drawer toggle sees the item first, so a tap on the home button opens or closes the
     * drawer and stops there. Only items it does not consume reach the menu ids below, and unknown
     * ids fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val consumed = drawerToggle.onOptionsItemSelected(item)

        if (consumed) {
            return true
        }

        when (item.itemId) {
            R.id.cat1 -> {
                // The store page is built from the package name at run time, so it matches the
                // package the app is installed as.
                val `in` = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.packageName))
                startActivity(`in`)
                return true
            }
            R.id.cat2 -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                // The app name is read from resources and the link from getPackageName(), so both
                // follow the build. createChooser lets the user pick the target app each time.
                val shareBody =( "Hi there downlaod this amazing app ${getResources().getString(R.string.app_name)}On play store.Click the link. https://play.google.com/store/apps/details?id=" + getPackageName())
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App")
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(shareIntent, "Share via"))
                return true
            }
            R.id.cat3 -> {
                //                CUSTOM TABS CODE HERE
                val url = "https://www.gamezop.com/?id=GAMEZOP_PARTNER_ID"
                // Both web entries go through openInCustomTab and return true, so the superclass
                // never sees them.
                openInCustomTab(url)
                return true
            }
            R.id.cat4 -> {
                val url = "https://quizzop.com/?id=QUIZZOP_PARTNER_ID"
                openInCustomTab(url)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Back never calls super here, so the activity is not closed directly. The dialog cannot be
     * cancelled and only its buttons dismiss it; No passes a null listener, so it just closes the
     * dialog.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setIcon(R.drawable.icon)
            .setTitle("All Games")
            .setMessage("Are you sure you want to exit?")
            .setCancelable(false)
            .setPositiveButton("Yes", DialogButtonListener(0,this))
            .setNeutralButton("rate", RateNeutralListener(this))
            .setNegativeButton("No", null)
            .show()

    }

    /**
     * Returning true is needed for the menu inflated from R.menu.main to be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.main, menu)
        return true
    }


    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return super.onPrepareOptionsMenu(menu)

    }




    /**
     * Opens url through an ACTION_VIEW intent carrying Custom Tabs extras set by hand rather than
     * through a builder. The SESSION extra, even with a null binder, is what marks the intent as a
     * custom tab request for browsers that support the protocol; other browsers open the url as a
     * plain view intent.
     */
    fun openInCustomTab(url: String) {
        val customTabIntent = Intent(Intent.ACTION_VIEW)
        // ORing in 0xff000000 forces full alpha, so a color resource such as 0x80112233 still
        // gives an opaque toolbar of 0xFF112233.
        val toolbarColor = ContextCompat.getColor(this, R.color.purple_500) or 0xff000000.toInt()
        customTabIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)

        // A default custom tab intent that is built but never launched
        val secondTabIntent = Intent(Intent.ACTION_VIEW)
        if (!secondTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val sessionBundle = Bundle()
            BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null)
            secondTabIntent.putExtras(sessionBundle)
        }
        secondTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        secondTabIntent.putExtras(Bundle())
        secondTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        secondTabIntent.data = Uri.parse(url)

        customTabIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)

        // The check keeps any existing session entry. Since this intent is new, the null-binder
        // session is always added here.
        if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val sessionBundle = Bundle()
            BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null)
            customTabIntent.putExtras(sessionBundle)
        }

        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)

        val colorBundle = Bundle()
        colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
        // The color goes in through its own bundle, and putExtras merges it into the extras
        // already set instead of replacing them.
        customTabIntent.putExtras(colorBundle)

        customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)

        customTabIntent.data = Uri.parse(url)
        // Null options means the default launch animation. If no app handles ACTION_VIEW for the
        // url, startActivity throws ActivityNotFoundException.
        ContextCompat.startActivity(this, customTabIntent, null)
    }
}
