package com.airbnb.lottie.s.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;

import com.airbnb.lottie.Composition;
import com.airbnb.lottie.f_2;
import com.airbnb.lottie.k;
import com.airbnb.lottie.u.k.ColorValue;
import com.airbnb.lottie.u.k.Value;
import com.airbnb.lottie.u.k.c_2;
import com.airbnb.lottie.u.k.e_2;
import com.airbnb.lottie.u.k.p;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StrokeContentTest {
    private final f_2 owner = new f_2(new Composition(320));
    private final com.airbnb.lottie.u.l.a_2 layer = new com.airbnb.lottie.u.l.a_2();

    // A 20 wide stroke from (10, 50) to (90, 50): bounds 0..100 by 40..60, centred on (50, 50).
    private <T extends a_2> T stroked(T content) {
        Path line = new Path();
        line.moveTo(10, 50);
        line.lineTo(90, 50);
        content.addPath(line);
        return content;
    }

    // Red to blue from the centre of the bounds to 40 right of it; green to blue at the end.
    private i gradient(com.airbnb.lottie.u.k.f_2 type, boolean hidden) {
        Value<c_2> colours = new Value<>(new c_2(new float[]{0, 1}, new int[]{Color.RED, Color.BLUE}),
                new c_2(new float[]{0, 1}, new int[]{Color.GREEN, Color.BLUE}));
        return stroked(new i(owner, layer, new e_2("gradient", type, colours, new Value<>(new PointF(0, 0)),
                new Value<>(new PointF(40, 0)), new Value<>(100), new Value<>(20f), new Value<>(Paint.Cap.BUTT),
                new Value<>(Paint.Join.MITER), 4, Collections.emptyList(), null, hidden)));
    }

    private s solid(boolean hidden) {
        return stroked(new s(owner, layer, new p("solid", new ColorValue(Color.RED, Color.BLUE), new Value<>(100),
                new Value<>(20f), new Value<>(Paint.Cap.BUTT), new Value<>(Paint.Join.MITER), 4,
                Collections.emptyList(), null, hidden)));
    }

    private static Bitmap draw(a_2 content) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        content.a(new Canvas(bitmap), new Matrix(), 255);
        return bitmap;
    }

    private static boolean mostly(int colour, int pixel) {
        return Math.abs(Color.red(colour) - Color.red(pixel)) < 30 && Math.abs(Color.green(colour) - Color.green(pixel)) < 30
                && Math.abs(Color.blue(colour) - Color.blue(pixel)) < 30 && Color.alpha(pixel) == 255;
    }

    @Test
    public void linearAndRadialShadersFromThePointsAndBounds() {
        Bitmap linear = draw(gradient(com.airbnb.lottie.u.k.f_2.LINEAR, false));
        assertTrue(mostly(Color.RED, linear.getPixel(12, 50)));
        assertTrue(mostly(Color.RED, linear.getPixel(50, 42)));
        assertTrue(mostly(Color.BLUE, linear.getPixel(88, 50)));
        assertEquals(0, linear.getPixel(50, 30));

        Bitmap radial = draw(gradient(com.airbnb.lottie.u.k.f_2.RADIAL, false));
        assertTrue(mostly(Color.RED, radial.getPixel(50, 50)));
        assertTrue(mostly(Color.BLUE, radial.getPixel(12, 50)));
        assertTrue(mostly(Color.BLUE, radial.getPixel(88, 50)));
    }

    @Test
    public void shadersAreCachedByProgress() {
        i content = gradient(com.airbnb.lottie.u.k.f_2.LINEAR, false);
        draw(content);
        Shader first = content.i.getShader();
        draw(content);
        assertSame(first, content.i.getShader());
        layer.a(1f);
        Bitmap later = draw(content);
        assertNotSame(first, content.i.getShader());
        assertTrue(mostly(Color.GREEN, later.getPixel(12, 50)));
        layer.a(0f);
        draw(content);
        assertSame(first, content.i.getShader());
    }

    @Test
    public void hiddenStrokesDrawNothing() {
        assertTrue(draw(gradient(com.airbnb.lottie.u.k.f_2.LINEAR, true)).sameAs(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertTrue(draw(solid(true)).sameAs(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void gradientColourCallback() {
        i same = gradient(com.airbnb.lottie.u.k.f_2.LINEAR, false);
        same.a(k.C, new com.airbnb.lottie.y.c_2<>(new Integer[]{Color.GREEN, Color.GREEN}));
        Bitmap green = draw(same);
        assertTrue(mostly(Color.GREEN, green.getPixel(12, 50)));
        assertTrue(mostly(Color.GREEN, green.getPixel(88, 50)));

        i other = gradient(com.airbnb.lottie.u.k.f_2.LINEAR, false);
        other.a(k.C, new com.airbnb.lottie.y.c_2<>(new Integer[]{Color.GREEN, Color.WHITE, Color.BLACK}));
        Bitmap three = draw(other);
        assertTrue(mostly(Color.GREEN, three.getPixel(12, 50)));
        assertTrue(mostly(Color.BLACK, three.getPixel(88, 50)));
    }

    @Test
    public void solidColourAndColourFilter() {
        s content = solid(false);
        assertTrue(mostly(Color.RED, draw(content).getPixel(50, 50)));
        layer.a(1f);
        assertTrue(mostly(Color.BLUE, draw(content).getPixel(50, 50)));
        content.a(k.b, new com.airbnb.lottie.y.c_2<>(Color.GREEN));
        assertTrue(mostly(Color.GREEN, draw(content).getPixel(50, 50)));
        assertEquals(Color.GREEN, content.i.getColor());

        ColorFilter white = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        content.a(k.B, new com.airbnb.lottie.y.c_2<ColorFilter>(white) {
            @Override
            public ColorFilter a(float progress) {
                return progress < 0.5f ? new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN) : white;
            }
        });
        layer.a(0.9f);
        assertTrue(mostly(Color.WHITE, draw(content).getPixel(50, 50)));
        assertSame(white, content.i.getColorFilter());
    }
}
