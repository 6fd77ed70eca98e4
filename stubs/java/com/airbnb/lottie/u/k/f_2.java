// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// the kind of a gradient.
package com.airbnb.lottie.u.k;

public enum f_2 {
    LINEAR,
    RADIAL
}
