// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// an animation whose value is its value callback's alone.
package com.airbnb.lottie.s.c;

public class p<K, A> extends a_2<K, A> {

    public p(com.airbnb.lottie.y.c_2<A> callback) {
        a(callback);
    }

    @Override
    protected A value(float progress) {
        return null;
    }
}
