// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// an animatable colour of a shape model.
package com.airbnb.lottie.u.k;

import com.airbnb.lottie.s.c.b_2;

public class ColorValue extends Value<Integer> {

    public ColorValue(Integer... colours) {
        super(colours);
    }

    @Override
    public b_2 a() {
        return new b_2(values);
    }
}
