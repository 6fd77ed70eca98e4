/*
 * Builds minimal Lottie JSON compositions in code, draws them into 100 by 100 ARGB bitmaps with
 * Robolectric's native graphics, and checks pixels against expected colors within a tolerance.
 * stroked wraps the stroke JSON from gradient or solid in a shape layer, animation turns that into
 * a drawable, and draw renders it. The cases cover shader placement for both gradient types,
 * colors that follow progress, hidden strokes, and the color, gradient and filter callbacks.
 */
package com.airbnb.lottie.animation.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The stroke contents as Lottie makes them from an animation's JSON and draws them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StrokeContentTest {
    /**
     * Two stops, each a position followed by red, green and blue in 0..1: red at 0 and blue at 1.
     */
    private static final String RED_TO_BLUE = "[0,1,0,0,1,0,0,1]";
    private static final String GREEN_TO_BLUE = "[0,0,1,0,1,0,0,1]";

    /** An animation of 320 frames at 1000 fps, width by height, of the given shape layers. */
    static LottieDrawable animation(int width, int height, String... layers) {
        // 320 frames at 1000 fps last 320 ms, which gives GradientStrokeContent 10 cache steps.
        String json = "{\"v\":\"5.5.2\",\"fr\":1000,\"ip\":0,\"op\":320,\"w\":" + width + ",\"h\":" + height
                + ",\"layers\":[" + String.join(",", layers) + "]}";
        LottieDrawable drawable = new LottieDrawable();
        // A null cache key keeps Lottie from caching the parsed composition, so every call gets a
        // fresh one.
        drawable.setComposition(LottieCompositionFactory.fromJsonStringSync(json, null).getValue());
        return drawable;
    }

    /** A shape layer that strokes a path: vertices, their out and in tangents, closed or not. */
    static String layer(String vertices, String out, String in, boolean closed, String stroke) {
        // Type 4 is a shape layer; its frames 0..999 cover the whole animation, and an empty
        // transform leaves the path in place.
        return "{\"ty\":4,\"ind\":1,\"ip\":0,\"op\":999,\"st\":0,\"ks\":{},\"shapes\":[{\"ty\":\"sh\",\"ks\":"
                + value("{\"v\":" + vertices + ",\"o\":" + out + ",\"i\":" + in + ",\"c\":" + closed + "}") + "},"
                + stroke + "]}";
    }

    static String value(Object value) {
        // "a":0 marks a value that is not animated.
        return "{\"a\":0,\"k\":" + value + "}";
    }

    /** A value held at the first from frame 0 and at the second from frame 160, the middle, to the end. */
    static String held(String first, String second) {
        // "h":1 makes each keyframe hold, so the value jumps at frame 160 without blending; the
        // last entry only marks the end.
        return "{\"a\":1,\"k\":[{\"t\":0,\"s\":" + first + ",\"h\":1},{\"t\":160,\"s\":" + second + ",\"h\":1},{\"t\":320}]}";
    }

    /** Width, butt cap, miter join and limit, dashes and hidden flag of a stroke. */
    static String line(float width, String dashes, boolean hidden) {
        // Full opacity; "[]" as dashes means a solid line.
        return "\"o\":" + value(100) + ",\"w\":" + value(width) + ",\"lc\":1,\"lj\":1,\"ml\":4,\"d\":" + dashes
                + ",\"hd\":" + hidden + "}";
    }

    // A 20 wide stroke from (10, 50) to (90, 50): bounds 0..100 by 40..60, centred on (50, 50).
    private static LottieDrawable stroked(String stroke) {
        // Zero tangents make a straight segment.
        return animation(100, 100, layer("[[10,50],[90,50]]", "[[0,0],[0,0]]", "[[0,0],[0,0]]", false, stroke));
    }

    // Linear (1) or radial (2), red to blue from the centre of the bounds to 40 right of it, green
    // to blue from the middle frame on.
    private static LottieDrawable gradient(int type, boolean hidden) {
        // "p":2 is the stop count; the start and end points are offsets from the bounds centre, so
        // they land at (50, 50) and (90, 50).
        return stroked("{\"ty\":\"gs\",\"nm\":\"gradient\",\"t\":" + type + ",\"g\":{\"p\":2,\"k\":"
                + held(RED_TO_BLUE, GREEN_TO_BLUE) + "},\"s\":" + value("[0,0]") + ",\"e\":" + value("[40,0]") + ","
                + line(20, "[]", hidden));
    }

    // Red, blue from the middle frame on.
    private static LottieDrawable solid(boolean hidden) {
        return stroked("{\"ty\":\"st\",\"nm\":\"solid\",\"c\":" + held("[1,0,0,1]", "[0,0,1,1]") + ","
                + line(20, "[]", hidden));
    }

    private static Bitmap draw(LottieDrawable drawable) {
        // Starts fully transparent and has the composition's size, so pixel coordinates match the
        // path coordinates.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean mostly(int colour, int pixel) {
        // The tolerance of under 30 per channel absorbs blending and antialiasing; full alpha
        // rules out edge pixels.
        return Math.abs(Color.red(colour) - Color.red(pixel)) < 30 && Math.abs(Color.green(colour) - Color.green(pixel)) < 30
                && Math.abs(Color.blue(colour) - Color.blue(pixel)) < 30 && Color.alpha(pixel) == 255;
    }

    @Test
    public void linearAndRadialShadersFromThePointsAndBounds() {
        Bitmap linear = draw(gradient(1, false));
        // x 12 lies left of the start point at x 50, so CLAMP gives it the first color.
        assertTrue(mostly(Color.RED, linear.getPixel(12, 50)));
        // y 42 is inside the 20 wide band from 40 to 60, at the start point.
        assertTrue(mostly(Color.RED, linear.getPixel(50, 42)));
        // x 88 is 38 of the 40 pixels toward the end point, so nearly pure blue.
        assertTrue(mostly(Color.BLUE, linear.getPixel(88, 50)));
        // y 30 is outside the stroke band, so the pixel stays transparent.
        assertEquals(0, linear.getPixel(50, 30));

        Bitmap radial = draw(gradient(2, false));
        // The centre of the radial gradient is the start point; x 12 and x 88 are both 38 from it
        // with a radius of 40, so both are nearly blue.
        assertTrue(mostly(Color.RED, radial.getPixel(50, 50)));
        assertTrue(mostly(Color.BLUE, radial.getPixel(12, 50)));
        assertTrue(mostly(Color.BLUE, radial.getPixel(88, 50)));
    }

    @Test
    public void shadersFollowProgress() {
        LottieDrawable drawable = gradient(1, false);
        assertTrue(mostly(Color.RED, draw(drawable).getPixel(12, 50)));
        // Progress 1 changes the color animation's progress, so gradientHash gives a new key and a
        // green-to-blue shader is built.
        drawable.setProgress(1f);
        assertTrue(mostly(Color.GREEN, draw(drawable).getPixel(12, 50)));
        // Back at progress 0 the key built on the first draw returns, and its cached red shader is
        // used.
        drawable.setProgress(0f);
        assertTrue(mostly(Color.RED, draw(drawable).getPixel(12, 50)));
    }

    @Test
    public void hiddenStrokesDrawNothing() {
        // Comparing with a new, empty bitmap shows that no pixel was drawn.
        assertTrue(draw(gradient(1, true)).sameAs(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertTrue(draw(solid(true)).sameAs(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void gradientColourCallback() {
        LottieDrawable same = gradient(1, false);
        // "**" matches every content. Two colors for two stops keeps the stop positions and
        // overwrites the colors in place.
        same.addValueCallback(new KeyPath("**"), LottieProperty.GRADIENT_COLOR,
                new LottieValueCallback<>(new Integer[]{Color.GREEN, Color.GREEN}));
        Bitmap green = draw(same);
        assertTrue(mostly(Color.GREEN, green.getPixel(12, 50)));
        assertTrue(mostly(Color.GREEN, green.getPixel(88, 50)));

        LottieDrawable other = gradient(1, false);
        other.addValueCallback(new KeyPath("**"), LottieProperty.GRADIENT_COLOR,
                new LottieValueCallback<>(new Integer[]{Color.GREEN, Color.WHITE, Color.BLACK}));
        Bitmap three = draw(other);
        assertTrue(mostly(Color.GREEN, three.getPixel(12, 50)));
        assertTrue(mostly(Color.BLACK, three.getPixel(88, 50)));
    }

    @Test
    public void solidColourAndColourFilter() {
        LottieDrawable drawable = solid(false);
        assertTrue(mostly(Color.RED, draw(drawable).getPixel(50, 50)));
        drawable.setProgress(1f);
        assertTrue(mostly(Color.BLUE, draw(drawable).getPixel(50, 50)));
        // The callback wins over the keyframe blue even at progress 1.
        drawable.addValueCallback(new KeyPath("**"), LottieProperty.STROKE_COLOR, new LottieValueCallback<>(Color.GREEN));
        assertTrue(mostly(Color.GREEN, draw(drawable).getPixel(50, 50)));

        drawable.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<ColorFilter>(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)));
        assertTrue(mostly(Color.WHITE, draw(drawable).getPixel(50, 50)));
    }
}
