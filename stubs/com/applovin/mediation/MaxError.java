// Stand-in for the ad service's MaxError (the ad SDK is not served here): why an ad failed.
package com.applovin.mediation;

/**
 * No code or message here, unlike AppLovin's MaxError.
 */
public interface MaxError {
}
