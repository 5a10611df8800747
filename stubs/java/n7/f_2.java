/* Stand-in (stubs/): part of the Google Mobile Ads API the app calls under this name; the served
 * play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load answers
 * "no fill", so the app goes its own no-ad way. */
package n7;

/** A banner size in dp. */
public final class f_2 {
    public final int width, height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static f_2 b(int width, int height) {
        return new f_2(width, height);
    }
}
