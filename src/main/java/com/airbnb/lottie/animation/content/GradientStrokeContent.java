/*
 * Strokes a layer's path with a linear or radial gradient whose colors, start point and end point
 * are keyframe animations. The constructor builds the three animations, registers this content as
 * their update listener and hands them to the layer. Each draw measures the bounds into
 * boundsRect, builds or reuses a shader for the fixed gradient type, sets it on the inherited
 * paint and leaves the stroking to BaseStrokeContent. Shaders are cached under gradientHash, a key
 * taken from the three animations' progress, and a GRADIENT_COLOR value callback can replace the
 * colors.
 */
package com.airbnb.lottie.animation.content;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

public class GradientStrokeContent extends BaseStrokeContent {
  /**
   * Only one of the two caches is ever filled by an instance, because type is final and draw picks
   * the shader from it.
   */
  private final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
  private final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
  private final int cacheSteps;
  private final BaseKeyframeAnimation<GradientColor, GradientColor> colorAnimation;
  /**
   * Null until a GRADIENT_COLOR callback is added and again after that callback is cleared with
   * null.
   */
  private ValueCallbackKeyframeAnimation colorCallbackAnimation;
  private final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
  private final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;
  /**
   * Rewritten by every draw before a shader is built; the gradient points are offsets from its
   * centre.
   */
  private final RectF boundsRect = new RectF();
  private final String name;
  private final GradientType type;
  private final boolean hidden;
  
  public GradientStrokeContent(LottieDrawable owner, BaseLayer layer, GradientStroke model) {
    super(owner, layer, model.getCapType().toPaintCap(), model.getJoinType().toPaintJoin(), model.getMiterLimit(),
        model.getOpacity(), model.getWidth(), model.getLineDashPattern(), model.getDashOffset());
    this.name = model.getName();
    this.type = model.getGradientType();
    this.hidden = model.isHidden();
    // The composition duration divided by 32 and truncated: a duration of 320 gives 10 steps per
    // animation.
    this.cacheSteps = (int)(owner.getComposition().getDuration() / 32.0F);
    this.colorAnimation = model.getGradientColor().createAnimation();
    // The listener tells this content of each value change, and the layer is what advances the
    // animation's progress.
    this.colorAnimation.addUpdateListener(this);
    layer.addAnimation(this.colorAnimation);
    this.startPointAnimation = model.getStartPoint().createAnimation();
    this.startPointAnimation.addUpdateListener(this);
    layer.addAnimation(this.startPointAnimation);
    this.endPointAnimation = model.getEndPoint().createAnimation();
    this.endPointAnimation.addUpdateListener(this);
    layer.addAnimation(this.endPointAnimation);
  }
  
  // Replaces the colors with the ones from the value callback, if one is set.
  private int[] applyDynamicColors(int[] colors) {
    // With no callback, the model's colors are returned unchanged.
    if (this.colorCallbackAnimation != null) {
      Integer[] dynamicColors = (Integer[])this.colorCallbackAnimation.getValue();
      // Same length: the given array is overwritten in place. Other length, such as three callback
      // colors for two model stops: a new array of three is made, which later makes positions
      // null.
      if (colors.length == dynamicColors.length) {
        for (int index = 0; index < colors.length; index++)
          colors[index] = dynamicColors[index].intValue(); 
      } else {
        colors = new int[dynamicColors.length];
        for (int index = 0; index < dynamicColors.length; index++)
          colors[index] = dynamicColors[index].intValue(); 
      } 
    } 
    return colors;
  }
  
  // Cache key built from the progress of the point and color animations.
  private int gradientHash() {
    // Progress is rounded to whole steps: progress 0.5 with 10 steps gives 5.
    int startSteps = Math.round(this.startPointAnimation.getProgress() * this.cacheSteps);
    int endSteps = Math.round(this.endPointAnimation.getProgress() * this.cacheSteps);
    int colorSteps = Math.round(this.colorAnimation.getProgress() * this.cacheSteps);
    int hash;
    // A zero step leaves its factor out. Start 5, end 0 and color 5 give 5 × 527 = 2635, then 2635
    // × 31 × 5 = 408425; all three at 0 give 17.
    if (startSteps != 0) {
      hash = startSteps * 527;
    } else {
      hash = 17;
    } 
    if (endSteps != 0)
      hash = hash * 31 * endSteps; 
    if (colorSteps != 0)
      hash = hash * 31 * colorSteps; 
    return hash;
  }
  
  private LinearGradient linearGradient() {
    // The int key is widened to long for LongSparseArray.
    long key = gradientHash();
    LinearGradient cached = this.linearGradientCache.get(key);
    if (cached != null)
      return cached; 
    PointF startPoint = this.startPointAnimation.getValue();
    PointF endPoint = this.endPointAnimation.getValue();
    GradientColor gradientColor = this.colorAnimation.getValue();
    int[] colors = applyDynamicColors(gradientColor.getColors());
    // Stops are passed only when their count matches the colors; with null, Android spaces the
    // colors evenly along the gradient.
    float[] positions = (colors.length == gradientColor.getPositions().length) ? gradientColor.getPositions() : null;
    RectF rect = this.boundsRect;
    // The bounds centre plus the animated offset, truncated to int: bounds 0..100 by 40..60 and a
    // start of (0, 0) give (50, 50), and an end of (40, 0) gives (90, 50).
    int x0 = (int)(rect.left + rect.width() / 2.0F + startPoint.x);
    int y0 = (int)(rect.top + rect.height() / 2.0F + startPoint.y);
    int x1 = (int)(rect.left + rect.width() / 2.0F + endPoint.x);
    int y1 = (int)(rect.top + rect.height() / 2.0F + endPoint.y);
    // CLAMP extends the edge colors beyond the two points, so a pixel left of the start point gets
    // the first color.
    LinearGradient gradient = new LinearGradient(x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP);
    // Entries are never removed here, so the cache grows with each new key.
    this.linearGradientCache.put(key, gradient);
    return gradient;
  }
  
  private RadialGradient radialGradient() {
    long key = gradientHash();
    RadialGradient cached = this.radialGradientCache.get(key);
    if (cached != null)
      return cached; 
    PointF startPoint = this.startPointAnimation.getValue();
    PointF endPoint = this.endPointAnimation.getValue();
    GradientColor gradientColor = this.colorAnimation.getValue();
    int[] colors = applyDynamicColors(gradientColor.getColors());
    float[] positions = (colors.length == gradientColor.getPositions().length) ? gradientColor.getPositions() : null;
    RectF rect = this.boundsRect;
    int x0 = (int)(rect.left + rect.width() / 2.0F + startPoint.x);
    int y0 = (int)(rect.top + rect.height() / 2.0F + startPoint.y);
    int x1 = (int)(rect.left + rect.width() / 2.0F + endPoint.x);
    // The radius is the distance from the start point to the end point: (50, 50) to (90, 50) gives
    // 40.
    float radius = (float)Math.hypot(x1 - x0, (int)(rect.top + rect.height() / 2.0F + endPoint.y) - y0);
    RadialGradient gradient = new RadialGradient(x0, y0, radius, colors, positions, Shader.TileMode.CLAMP);
    this.radialGradientCache.put(key, gradient);
    return gradient;
  }
  
  @Override
  public String getName() {
    return this.name;
  }
  
  @Override
  public void draw(Canvas canvas, Matrix matrix, int value) {
    // A hidden stroke returns before the bounds, the shader and super.draw, so nothing is drawn.
    if (this.hidden)
      return; 
    getBounds(this.boundsRect, matrix, false);
    Shader shader = (this.type == GradientType.LINEAR) ? linearGradient() : radialGradient();
    // The shader has to be set on the shared paint before super.draw strokes with it.
    this.paint.setShader(shader);
    super.draw(canvas, matrix, value);
  }
  
  @Override
  public <T> void addValueCallback(T key, LottieValueCallback<T> callback) {
    // The base class handles its own properties first; only GRADIENT_COLOR is handled below, and
    // keys are compared by identity.
    super.addValueCallback(key, callback);
    if (key == LottieProperty.GRADIENT_COLOR)
      if (callback == null) {
        // A null callback takes the callback animation off the layer, so the model colors apply
        // again.
        if (this.colorCallbackAnimation != null)
          this.layer.removeAnimation(this.colorCallbackAnimation); 
        this.colorCallbackAnimation = null;
      } else {
        this.colorCallbackAnimation = new ValueCallbackKeyframeAnimation<>(callback);
        this.colorCallbackAnimation.addUpdateListener(this);
        this.layer.addAnimation(this.colorCallbackAnimation);
      }  
  }
}
