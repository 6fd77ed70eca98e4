// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// the model of a solid stroke.
package com.airbnb.lottie.u.k;

import android.graphics.Paint;

import java.util.List;

public class p {
    private final String name;
    private final ColorValue colour;
    private final Value<Integer> opacity;
    private final Value<Float> width;
    private final Value<Paint.Cap> cap;
    private final Value<Paint.Join> join;
    private final float miterLimit;
    private final List<Value<Float>> dashes;
    private final Value<Float> dashOffset;
    private final boolean hidden;

    public p(String name, ColorValue colour, Value<Integer> opacity, Value<Float> width, Value<Paint.Cap> cap,
             Value<Paint.Join> join, float miterLimit, List<Value<Float>> dashes, Value<Float> dashOffset, boolean hidden) {
        this.name = name;
        this.colour = colour;
        this.opacity = opacity;
        this.width = width;
        this.cap = cap;
        this.join = join;
        this.miterLimit = miterLimit;
        this.dashes = dashes;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    public Value<Paint.Cap> a() {
        return cap;
    }

    public ColorValue b() {
        return colour;
    }

    public Value<Float> c() {
        return dashOffset;
    }

    public Value<Paint.Join> d() {
        return join;
    }

    public List<Value<Float>> e() {
        return dashes;
    }

    public float f() {
        return miterLimit;
    }

    public String g() {
        return name;
    }

    public Value<Integer> h() {
        return opacity;
    }

    public Value<Float> i() {
        return width;
    }

    public boolean j() {
        return hidden;
    }
}
