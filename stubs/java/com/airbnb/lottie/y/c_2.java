// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// a value callback, which gives the value that replaces an animation's own.
package com.airbnb.lottie.y;

public class c_2<T> {
    private final T value;

    public c_2(T value) {
        this.value = value;
    }

    /** The value at the given progress (0 to 1); the same value at each unless overridden. */
    public T a(float progress) {
        return value;
    }
}
