// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// the colours of a gradient and their positions.
package com.airbnb.lottie.u.k;

public class c_2 {
    private final float[] positions;
    private final int[] colours;

    public c_2(float[] positions, int[] colours) {
        this.positions = positions;
        this.colours = colours;
    }

    /** A copy of the colours, which the caller may change. */
    public int[] a() {
        return colours.clone();
    }

    public float[] b() {
        return positions;
    }
}
