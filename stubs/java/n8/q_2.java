/* Stand-in (stubs/): part of the Google Mobile Ads API the app calls under this name; the served
 * play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load answers
 * "no fill", so the app goes its own no-ad way. */
package n8;

/** An ad error: code, message and domain. */
public class q_2 {
    public final int a;
    public final String b;
    public final String c;

    public q_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
