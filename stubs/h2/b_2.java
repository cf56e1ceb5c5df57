// Stand-in for the ad SDK's interstitial load callback: the ad service is not rebuilt here.
package h2;

public abstract class b_2 {
    /** The load succeeded; the argument is the loaded h2.a_2. */
    public abstract void i(Object loadedAd);

    /** The load failed. */
    public abstract void f(y1.i loadError);
}
