/* Stand-in for the Xiaomi ad SDK's image of a feed ad. */
package com.xiaomi.ad.mediation;

public class MMAdImage {
    public final String mImageUrl;

    public MMAdImage(String url) {
        mImageUrl = url;
    }

    public String getUrl() {
        return mImageUrl;
    }
}
