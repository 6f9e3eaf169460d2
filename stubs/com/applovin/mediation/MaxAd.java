// Stand-in for the ad service's MaxAd (the ad SDK is not served here): an ad that has loaded.
package com.applovin.mediation;

/**
 * Has no methods here, unlike AppLovin's MaxAd, which reports the ad's unit and format.
 */
public interface MaxAd {
}
