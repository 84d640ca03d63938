// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK:
// AdError (obfuscated name r1.a_2).
package r1;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
