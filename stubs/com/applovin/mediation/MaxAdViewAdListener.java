// Stand-in for the ad service's MaxAdViewAdListener (the ad SDK is not served here).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
