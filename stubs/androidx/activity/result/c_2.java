// Stand-in for the ad SDK's full-screen content callback: the ad service is not rebuilt here.
package androidx.activity.result;

public abstract class c_2 {
    /** Clicked. */
    public abstract void d();

    /** Dismissed. */
    public abstract void e();

    /** Failed to show. */
    public abstract void g(y1.a_2 adError);

    /** Impression recorded. */
    public abstract void h();

    /** Shown. */
    public abstract void j();
}
