// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// FullScreenContentCallback (obfuscated name r1.u_2).
package r1;

public abstract class u_2 {
    /** Dismissed full-screen content. */
    public void a() {
    }

    /** Failed to show full-screen content. */
    public void c(a_2 adError) {
    }

    /** Showed full-screen content. */
    public void e() {
    }
}
