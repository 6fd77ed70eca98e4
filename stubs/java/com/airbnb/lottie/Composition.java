// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// the animation's composition, of which the stroke contents read the duration.
package com.airbnb.lottie;

public class Composition {
    private final float duration;

    public Composition(float duration) {
        this.duration = duration;
    }

    /** The duration, in frames. */
    public float c() {
        return duration;
    }
}
