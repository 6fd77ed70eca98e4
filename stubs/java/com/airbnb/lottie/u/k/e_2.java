// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// the model of a gradient stroke.
package com.airbnb.lottie.u.k;

import android.graphics.Paint;
import android.graphics.PointF;

import java.util.List;

public class e_2 {
    private final String name;
    private final f_2 type;
    private final Value<c_2> colours;
    private final Value<PointF> start;
    private final Value<PointF> end;
    private final Value<Integer> opacity;
    private final Value<Float> width;
    private final Value<Paint.Cap> cap;
    private final Value<Paint.Join> join;
    private final float miterLimit;
    private final List<Value<Float>> dashes;
    private final Value<Float> dashOffset;
    private final boolean hidden;

    public e_2(String name, f_2 type, Value<c_2> colours, Value<PointF> start, Value<PointF> end, Value<Integer> opacity,
               Value<Float> width, Value<Paint.Cap> cap, Value<Paint.Join> join, float miterLimit,
               List<Value<Float>> dashes, Value<Float> dashOffset, boolean hidden) {
        this.name = name;
        this.type = type;
        this.colours = colours;
        this.start = start;
        this.end = end;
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

    public Value<Float> b() {
        return dashOffset;
    }

    public Value<PointF> c() {
        return end;
    }

    public Value<c_2> d() {
        return colours;
    }

    public f_2 e() {
        return type;
    }

    public Value<Paint.Join> f() {
        return join;
    }

    public List<Value<Float>> g() {
        return dashes;
    }

    public float h() {
        return miterLimit;
    }

    public String i() {
        return name;
    }

    public Value<Integer> j() {
        return opacity;
    }

    public Value<PointF> k() {
        return start;
    }

    public Value<Float> l() {
        return width;
    }

    public boolean m() {
        return hidden;
    }
}
