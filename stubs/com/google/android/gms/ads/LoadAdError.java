// Stand-in for the ad SDK's load error: the ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's LoadAdError, this does not extend AdError and holds only a message.
 */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
