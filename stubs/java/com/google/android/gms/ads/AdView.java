// Stand-in for Google Mobile Ads (not served by any registry here): a banner that shows the word
// "Ad" once an ad is loaded. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only shows "Ad"; the library fetches an ad.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
