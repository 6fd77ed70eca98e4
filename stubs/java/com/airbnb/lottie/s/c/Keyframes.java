// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// an animation through a list of values, one step each (no easing between them).
package com.airbnb.lottie.s.c;

import java.util.Arrays;
import java.util.List;

public class Keyframes<T> extends a_2<T, T> {
    private final List<T> values;

    @SafeVarargs
    public Keyframes(T... values) {
        this.values = Arrays.asList(values);
    }

    @Override
    protected T value(float progress) {
        return values.get(Math.round(progress * (values.size() - 1)));
    }
}
