package com.airbnb.lottie.s.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.Composition;
import com.airbnb.lottie.f_2;
import com.airbnb.lottie.u.k.ColorValue;
import com.airbnb.lottie.u.k.Value;
import com.airbnb.lottie.u.k.c_2;
import com.airbnb.lottie.u.k.e_2;
import com.airbnb.lottie.u.k.p;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

/** The README's example (not a test): a gradient stroke and a solid stroke, saved as target/screens/strokes.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StrokeExample {

    @Test
    public void draw() throws Exception {
        f_2 owner = new f_2(new Composition(60));
        com.airbnb.lottie.u.l.a_2 layer = new com.airbnb.lottie.u.l.a_2();
        i gradient = new i(owner, layer, new e_2("gradient", com.airbnb.lottie.u.k.f_2.LINEAR,
                new Value<>(new c_2(new float[]{0, 0.5f, 1}, new int[]{Color.RED, Color.YELLOW, Color.BLUE})),
                new Value<>(new PointF(-80, 0)), new Value<>(new PointF(80, 0)), new Value<>(100), new Value<>(24f),
                new Value<>(Paint.Cap.ROUND), new Value<>(Paint.Join.ROUND), 4, Collections.emptyList(), null, false));
        s solid = new s(owner, layer, new p("solid", new ColorValue(Color.rgb(0, 128, 0)), new Value<>(100),
                new Value<>(8f), new Value<>(Paint.Cap.BUTT), new Value<>(Paint.Join.MITER), 4,
                Arrays.asList(new Value<>(16f), new Value<>(8f)), new Value<>(0f), false));
        Path wave = new Path();
        wave.moveTo(20, 60);
        wave.cubicTo(80, 0, 120, 120, 180, 60);
        gradient.addPath(wave);
        Path box = new Path();
        box.addRect(20, 110, 180, 150, Path.Direction.CW);
        solid.addPath(box);

        Bitmap bitmap = Bitmap.createBitmap(200, 170, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        gradient.a(canvas, new Matrix(), 255);
        solid.a(canvas, new Matrix(), 255);
        File file = new File("target/screens/strokes.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
