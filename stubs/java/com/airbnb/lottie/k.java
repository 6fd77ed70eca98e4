// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// the keys of value callbacks, compared by identity.
package com.airbnb.lottie;

import android.graphics.ColorFilter;

public class k {
    /** The colour of a solid stroke. */
    @SuppressWarnings("deprecation")
    public static final Integer b = new Integer(1);
    /** The colour filter of a solid stroke. */
    @SuppressWarnings("deprecation")
    public static final ColorFilter B = new ColorFilter();
    /** The colours of a gradient. */
    public static final Integer[] C = new Integer[0];
}
