// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// OnInitializationCompleteListener (obfuscated name v1.b_2).
package v1;

public interface b_2 {
    /** Initialization complete. */
    void a(a_2 status);
}
