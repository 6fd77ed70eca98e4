// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// an animation of a value, whose progress its layer sets and whose listeners it tells.
package com.airbnb.lottie.s.c;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2<K, A> {
    private final List<com.airbnb.lottie.s.b.a_2> listeners = new ArrayList<>();
    private com.airbnb.lottie.y.c_2<A> callback;
    private float progress;

    public void a(com.airbnb.lottie.s.b.a_2 listener) {
        listeners.add(listener);
    }

    /** Replaces the animation's own value with the callback's; null restores it. */
    public void a(com.airbnb.lottie.y.c_2<A> callback) {
        this.callback = callback;
        changed();
    }

    /** Sets the progress, from 0 to 1. */
    public void a(float progress) {
        this.progress = progress;
        changed();
    }

    public float e() {
        return progress;
    }

    public A f() {
        return callback != null ? callback.a(progress) : value(progress);
    }

    protected abstract A value(float progress);

    private void changed() {
        for (com.airbnb.lottie.s.b.a_2 listener : listeners) {
            listener.onValueChanged();
        }
    }
}
