// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// MediationInterstitialListener (obfuscated name D1.q_2).
package D1;

public interface q_2 {
}
