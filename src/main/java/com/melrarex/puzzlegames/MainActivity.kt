/*
 * Runs the main screen: with no active network it opens NetworkActivity and closes itself;
 * otherwise it shows a two-column game grid and a horizontal banner list built from a bundled
 * tab-separated game list, filtered by the "GameID" category. It also wires the search icon and
 * text field and loads an interstitial ad. The ad is shown from onAdLoaded as soon as it finishes
 * loading, and the other ad callbacks do nothing. loadGames must run after the title and grid
 * views are looked up, because it writes to both.
 */
package com.melrarex.puzzlegames

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FavouritesAdapter
import app.adapters.HistoryAdapter
import app.handlers.BaseHelper
import app.handlers.SharedPrefsWrapper
import app.listeners.SearchTextWatcher
import app.listeners.ViewActionListener
import app.models.DemoItem
import app.models.FavouriteItem
import com.melrarex.puzzlegames.activity.NetworkActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.gson.Gson

class MainActivity : AppCompatActivity(), MaxAdViewAdListener, MaxAdListener {

    private lateinit var recyclerView: RecyclerView
    lateinit var demoAdapter: HistoryAdapter
    lateinit var demoAdapterTwo: FavouritesAdapter

    lateinit var tvTitle: AppCompatTextView

    lateinit var etSearch: AppCompatEditText
    lateinit var ivSearch: AppCompatImageView
    lateinit var sharedPreferences: SharedPrefsWrapper
    lateinit var gson: Gson

    private lateinit var interstitialAd: MaxInterstitialAd

    @JvmField var games = arrayListOf<DemoItem>()
    @JvmField var filteredGames = arrayListOf<DemoItem>()
    var categories = arrayListOf<FavouriteItem>()
    @JvmField var favorites = arrayListOf<DemoItem>()
    var recentGames = arrayListOf<DemoItem>()
    private var searchResults = arrayListOf<DemoItem>()
    @JvmField var bannerItems = arrayListOf<FavouriteItem>()
    @JvmField var filteredBannerItems = arrayListOf<FavouriteItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.purple_500))
        // activeNetworkInfo is null when no network is active, which is the only case that sends
        // the user to NetworkActivity.
        val cm: ConnectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        if(activeNetwork==null)
        {
            startActivity(Intent(this,NetworkActivity::class.java))
            // finish() does not end onCreate, so onCreate returns here, before the view lookups and
            // listeners below.
            finish()
            return
        }
        recyclerView = findViewById(R.id.Recycler_id)


        tvTitle = findViewById(R.id.tvTitle)

        etSearch = findViewById(R.id.etSearch)
        ivSearch = findViewById(R.id.ivSearch)

        loadGames()

        // The listener and watcher receive this activity, which gives them access to its public
        // fields such as the game lists.
        ivSearch.setOnClickListener(ViewActionListener(0, this))
        etSearch.addTextChangedListener(SearchTextWatcher(this))

        // The listener is set before loadAd so the load callbacks reach this activity.
        interstitialAd = MaxInterstitialAd("YOUR_AD_UNIT_ID", this)
        interstitialAd.setListener(this)
        interstitialAd.loadAd()
    }

    /**
     * Shows the games of the "GameID" category ("All Games" for all) from the game list that
     * ships with the app, in the grid and the banner list, and loads the saved favourites and
     * history so that they can be appended to.
     */
    fun loadGames() {
        // A missing extra means no category filter, and the same value is shown as the title.
        val gameId = intent.getStringExtra("GameID") ?: "All Games"
        tvTitle.text = gameId
        sharedPreferences = SharedPrefsWrapper(this)
        gson = Gson()
        // Gson uses this type to build the favourites and history lists below.
        val type = BaseHelper().type
        // A stored string is parsed only when it is non-empty; otherwise the field keeps its empty
        // list.
        if (SharedPrefsWrapper.getString("FAVVIDEOIDS") != "") {
            favorites = gson.fromJson(SharedPrefsWrapper.getString("FAVVIDEOIDS"), type)
        }
        if (SharedPrefsWrapper.getString("HISTORY") != "") {
            recentGames = gson.fromJson(SharedPrefsWrapper.getString("HISTORY"), type)
        }
        // Each line of the game list is: category, title and link, separated by tabs.
        resources.openRawResource(R.raw.games).bufferedReader().forEachLine {
            // Destructuring reads the first three tab-separated fields and ignores any extra ones;
            // a line with fewer than two tabs throws.
            val (category, title, link) = it.split('\t')
            // For example, gameId "Puzzle" keeps only lines whose first field is exactly "Puzzle",
            // while "All Games" keeps every line.
            if (gameId == "All Games" || gameId == category) {
                games.add(DemoItem(title, R.drawable.game, link))
                bannerItems.add(FavouriteItem(category, R.drawable.game, title, link))
            }
        }
        // The lambda maps a clicked position to its item and reads demoAdapter when it is invoked,
        // not when it is created, even though demoAdapter is assigned by this statement.
        demoAdapter = HistoryAdapter(this, games, FavouriteActionListener(this) { demoAdapter.items[it] }, gameId)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = demoAdapter
        demoAdapterTwo = FavouritesAdapter(this, bannerItems, FavouriteActionListener(this) {
            // A banner item is turned back into a DemoItem, and its category is dropped.
            demoAdapterTwo.items[it].let { item -> DemoItem(item.title, item.image, item.link) }
        })
        val bannerView = findViewById<RecyclerView>(R.id.rvBanner)
        bannerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bannerView.adapter = demoAdapterTwo
    }

    /**
     * This only delegates to the default back behaviour; the annotation silences the deprecation
     * warning.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onAdLoaded(ad: MaxAd) {
        // The interstitial is shown immediately once loaded, with no check for whether the screen
        // is still active.
        interstitialAd.showAd()
    }

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

    override fun onAdExpanded(ad: MaxAd) {}

    override fun onAdCollapsed(ad: MaxAd) {}
}
