/*
 * Renders a two-layer Lottie animation onto a white bitmap and saves it as a PNG: one layer has a
 * gradient stroke and the other a dashed solid stroke. The JSON fragments are assembled with
 * StrokeContentTest's static helpers, and native graphics mode makes the canvas draw real pixels.
 */
package com.airbnb.lottie.animation.content;

import static com.airbnb.lottie.animation.content.StrokeContentTest.animation;
import static com.airbnb.lottie.animation.content.StrokeContentTest.layer;
import static com.airbnb.lottie.animation.content.StrokeContentTest.line;
import static com.airbnb.lottie.animation.content.StrokeContentTest.value;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.airbnb.lottie.LottieDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The README's example (not a test): a gradient stroke and a solid stroke, saved as target/screens/strokes.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StrokeExample {

    @Test
    public void draw() throws Exception {
        // In Lottie JSON, "gs" is a gradient stroke and "t":1 a linear one. "p":3 declares three
        // colour stops, so the twelve numbers are read as three groups of offset, red, green and
        // blue. The gradient runs from s (-80,0) to e (80,0).
        String gradient = "{\"ty\":\"gs\",\"nm\":\"gradient\",\"t\":1,\"g\":{\"p\":3,\"k\":"
                + value("[0,1,0,0,0.5,1,1,0,1,0,0,1]") + "},\"s\":" + value("[-80,0]") + ",\"e\":" + value("[80,0]")
                + "," + line(24, "[]", false);
        // "st" is a plain stroke. The dash list gives a dash "d" of 16, a gap "g" of 8 and an
        // offset "o" of 0, so the pattern repeats every 24 units along the line.
        String solid = "{\"ty\":\"st\",\"nm\":\"solid\",\"c\":" + value("[0,0.5,0,1]") + ","
                + line(8, "[{\"n\":\"d\",\"v\":" + value(16) + "},{\"n\":\"g\",\"v\":" + value(8) + "},{\"n\":\"o\",\"v\":"
                + value(0) + "}]", false);
        LottieDrawable drawable = animation(200, 170,
                layer("[[20,60],[180,60]]", "[[60,-60],[0,0]]", "[[0,0],[-60,60]]", false, gradient),
                layer("[[20,110],[180,110],[180,150],[20,150]]", "[[0,0],[0,0],[0,0],[0,0]]",
                        "[[0,0],[0,0],[0,0],[0,0]]", true, solid));

        Bitmap bitmap = Bitmap.createBitmap(200, 170, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // An ARGB_8888 bitmap starts fully transparent, so the white fill gives the strokes a
        // visible background in the PNG.
        canvas.drawColor(Color.WHITE);
        drawable.draw(canvas);
        File file = new File("target/screens/strokes.png");
        // Creates target/screens when it is missing; without it, FileOutputStream would fail to
        // open the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
