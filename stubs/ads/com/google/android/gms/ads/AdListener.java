// Stand-in for Google Mobile Ads' AdListener (the ad SDK is not served here); the app overrides its callbacks.
package com.google.android.gms.ads;

/**
 * Declares no callbacks, unlike the library's class with onAdLoaded and others.
 */
public abstract class AdListener {
}
