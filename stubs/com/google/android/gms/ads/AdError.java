// Stand-in for the ad SDK's show error: the ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Empty here, unlike the SDK's AdError, which carries a code, message and domain.
 */
public class AdError {
}
