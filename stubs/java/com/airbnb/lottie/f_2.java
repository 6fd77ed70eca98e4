// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// the owner of the contents, which gives their composition.
package com.airbnb.lottie;

public class f_2 {
    private final Composition composition;

    public f_2(Composition composition) {
        this.composition = composition;
    }

    public Composition e() {
        return composition;
    }
}
