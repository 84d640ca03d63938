// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// LoadAdError (obfuscated name r1.l_2).
package r1;

public class l_2 extends a_2 {
    public l_2(int code, String message) {
        super(code, message);
    }
}
