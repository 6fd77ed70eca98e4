// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// a layer, which sets the progress of the animations added to it.
package com.airbnb.lottie.u.l;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final List<com.airbnb.lottie.s.c.a_2<?, ?>> animations = new ArrayList<>();

    public void a(com.airbnb.lottie.s.c.a_2<?, ?> animation) {
        animations.add(animation);
    }

    public void b(com.airbnb.lottie.s.c.a_2<?, ?> animation) {
        animations.remove(animation);
    }

    /** Sets the progress, from 0 to 1, of every animation of this layer. */
    public void a(float progress) {
        for (com.airbnb.lottie.s.c.a_2<?, ?> animation : animations) {
            animation.a(progress);
        }
    }
}
