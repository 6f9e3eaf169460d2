/*
 * Runs a web game full screen in a WebView. After the same network check as the home screen, it
 * hides the status bar, loads the URL passed in the GameLink extra, and keeps every link inside
 * the WebView through GameWebViewClient. An interstitial ad is requested at the end of onCreate,
 * and the activity, as its listener, shows it as soon as it loads. Back presses open an exit
 * confirmation dialog instead of closing the game.
 */
package com.melrarex.puzzlegames.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.handlers.DialogButtonListener
import app.handlers.WebGameExitListener
import com.melrarex.puzzlegames.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

class WebGame : Activity(), MaxAdListener, MaxAdViewAdListener {
    lateinit var webView: WebView
    lateinit var progressBar:ProgressBar

    /**
     * Created and loaded only after the network check passes. The activity is its listener, so
     * onAdLoaded here decides when it shows.
     */
    private lateinit var interstitialAd: MaxInterstitialAd



    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_game)

        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork:NetworkInfo? = cm.activeNetworkInfo

        // A null activeNetworkInfo means no connection. onCreate returns after finish(), so the
        // rest of it does not run.
        if (activeNetwork== null){
            startActivity(Intent(this, NetworkActivity::class.java))
            finish()
            return
        }

        // Android R and later hide the status bar through the insets controller, which can be
        // null, hence the safe call. Older versions use the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController.apply {
                this?.hide(WindowInsets.Type.statusBars())
            }
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }


        val gameIntent: Intent = intent

        val gameLink: String? = gameIntent.getStringExtra("GameLink")

        webView = findViewById(R.id.webgame)
        progressBar = findViewById(R.id.progressBar)

        // If the extra is missing, gameLink is null and toString() turns it into the text "null",
        // which is then passed to loadUrl.
        webView.loadUrl(gameLink.toString())
        webView.webViewClient = GameWebViewClient()
        webView.isSoundEffectsEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setGeolocationEnabled(true)
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.allowContentAccess = true
        webView.settings.databaseEnabled = true
        webView.settings.loadsImagesAutomatically = true
        // An alpha of 1 out of 255 makes the background almost fully transparent black.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true

        interstitialAd = MaxInterstitialAd("YOUR_AD_UNIT_ID", this)
        interstitialAd.setListener(this)
        interstitialAd.loadAd()
    }

    /**
     * Keeps navigation inside the WebView and hides the progress bar once a page finishes.
     */
    inner class GameWebViewClient : WebViewClient() {
        @Suppress("OverridingDeprecatedMember")
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // Returning true after loading the url in this same WebView stops the system from
            // handing the link to another app.
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Nothing in this activity makes the progress bar visible again, so later page loads
            // show no progress.
            progressBar.visibility = View.GONE
        }
    }

    /**
     * The ad is shown the moment it loads, so it can appear over the game while it is being
     * played. The isReady check guards against showing an ad that is not ready.
     */
    override fun onAdLoaded(ad: MaxAd) {
        if (interstitialAd.isReady) {
            interstitialAd.showAd()
        }
    }

    /**
     * A failed load is ignored: no ad is shown and no retry is made.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

    override fun onAdExpanded(ad: MaxAd) {}

    override fun onAdCollapsed(ad: MaxAd) {}


    /**
     * The exit dialog cannot be cancelled. Continue has a null listener, so it only dismisses the
     * dialog and the game keeps running.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setIcon(R.drawable.exit)
            .setTitle("Confirm Exit..!!")
            .setMessage("Do You Want To Exit This Game?")
            .setCancelable(false)
            .setPositiveButton("Yes",WebGameExitListener(this))
            .setNeutralButton("rate", DialogButtonListener(1,this))
            .setNegativeButton("Continue", null)
            .show()
    }
}
