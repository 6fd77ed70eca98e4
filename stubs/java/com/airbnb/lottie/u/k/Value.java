// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// an animatable value of a shape model: k() its first value, a() a new animation through them all.
package com.airbnb.lottie.u.k;

import com.airbnb.lottie.s.c.Keyframes;

public class Value<T> {
    final T[] values;

    @SafeVarargs
    public Value(T... values) {
        this.values = values;
    }

    public T k() {
        return values[0];
    }

    public Keyframes<T> a() {
        return new Keyframes<>(values);
    }
}
