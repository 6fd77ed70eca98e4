// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// an animation of a colour.
package com.airbnb.lottie.s.c;

public class b_2 extends Keyframes<Integer> {

    public b_2(Integer... colours) {
        super(colours);
    }

    public int i() {
        return f();
    }
}
