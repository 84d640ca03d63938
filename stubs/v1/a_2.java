// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// InitializationStatus (obfuscated name v1.a_2).
package v1;

public interface a_2 {
}
