// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// the base of the stroke contents: it strokes its path with Paint i, from the cap, join, miter
// limit, opacity (0 to 100), width and dashes that it is given, and gives that path's bounds.
package com.airbnb.lottie.s.b;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.u.k.Value;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 {
    protected final Paint i = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final com.airbnb.lottie.u.l.a_2 f;
    private final Path path = new Path();
    private final Path drawn = new Path();
    private final com.airbnb.lottie.s.c.a_2<Integer, Integer> opacity;
    private final com.airbnb.lottie.s.c.a_2<Float, Float> width;
    private final List<com.airbnb.lottie.s.c.a_2<Float, Float>> dashes = new ArrayList<>();
    private final com.airbnb.lottie.s.c.a_2<Float, Float> dashOffset;

    public a_2(com.airbnb.lottie.f_2 owner, com.airbnb.lottie.u.l.a_2 layer, Paint.Cap cap, Paint.Join join,
               float miterLimit, Value<Integer> opacity, Value<Float> width, List<Value<Float>> dashes,
               Value<Float> dashOffset) {
        this.f = layer;
        i.setStyle(Paint.Style.STROKE);
        i.setStrokeCap(cap);
        i.setStrokeJoin(join);
        i.setStrokeMiter(miterLimit);
        this.opacity = added(opacity);
        this.width = added(width);
        for (Value<Float> dash : dashes) {
            this.dashes.add(added(dash));
        }
        this.dashOffset = dashOffset == null ? null : added(dashOffset);
    }

    private <T> com.airbnb.lottie.s.c.a_2<T, T> added(Value<T> value) {
        com.airbnb.lottie.s.c.a_2<T, T> animation = value.a();
        animation.a(this);
        f.a(animation);
        return animation;
    }

    /** Adds a path to stroke. */
    public void addPath(Path shape) {
        path.addPath(shape);
    }

    /** Told when an animation of this content changes; the stand-in owner has no view to redraw. */
    public void onValueChanged() {
    }

    public abstract String a();

    /** The bounds of the stroked path under the matrix. */
    public void a(RectF bounds, Matrix matrix, boolean applyParents) {
        path.transform(matrix, drawn);
        drawn.computeBounds(bounds, false);
        float half = width.f() / 2;
        bounds.inset(-half, -half);
    }

    public void a(Canvas canvas, Matrix matrix, int alpha) {
        i.setAlpha(Math.round(alpha / 255f * opacity.f() / 100f * 255));
        i.setStrokeWidth(width.f());
        if (dashes.isEmpty()) {
            i.setPathEffect(null);
        } else {
            float[] intervals = new float[dashes.size()];
            for (int index = 0; index < intervals.length; index++) {
                intervals[index] = dashes.get(index).f();
            }
            i.setPathEffect(new DashPathEffect(intervals, dashOffset == null ? 0 : dashOffset.f()));
        }
        path.transform(matrix, drawn);
        canvas.drawPath(drawn, i);
    }

    /** The stand-in has no value callbacks of its own; the contents handle theirs. */
    public <T> void a(T key, com.airbnb.lottie.y.c_2<T> callback) {
    }
}
