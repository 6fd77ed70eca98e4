/*
 * Strokes a path with one animated solid color. The constructor builds the color animation from
 * the model, listens to it and hands it to the layer. On each draw the paint takes the animation's
 * current color and any color filter from a value callback before BaseStrokeContent strokes. A
 * STROKE_COLOR callback is set on the existing color animation, while a COLOR_FILTER callback gets
 * an animation of its own that is added to the layer.
 */
package com.airbnb.lottie.animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

public class StrokeContent extends BaseStrokeContent {
  private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  
  /**
   * Null until a COLOR_FILTER callback is added; set back to null when that callback is null.
   */
  private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  
  /**
   * Kept so that a color filter animation added later can be handed to the same layer.
   */
  private final BaseLayer layer;
  
  private final String name;
  
  private final boolean hidden;
  
  public StrokeContent(LottieDrawable owner, BaseLayer layer, ShapeStroke model) {
    super(owner, layer, model.getCapType().toPaintCap(), model.getJoinType().toPaintJoin(), model.getMiterLimit(),
        model.getOpacity(), model.getWidth(), model.getLineDashPattern(), model.getDashOffset());
    this.layer = layer;
    this.name = model.getName();
    this.hidden = model.isHidden();
    this.colorAnimation = model.getColor().createAnimation();
    this.colorAnimation.addUpdateListener(this);
    layer.addAnimation(this.colorAnimation);
  }
  
  @Override
  public String getName() {
    return this.name;
  }
  
  @Override
  public void draw(Canvas canvas, Matrix matrix, int value) {
    if (this.hidden)
      return; 
    // The cast requires the model's color animation to be a ColorKeyframeAnimation; getIntValue
    // gives the packed ARGB color.
    this.paint.setColor(((ColorKeyframeAnimation)this.colorAnimation).getIntValue());
    if (this.colorFilterAnimation != null)
      this.paint.setColorFilter(this.colorFilterAnimation.getValue()); 
    super.draw(canvas, matrix, value);
  }
  
  @Override
  public <T> void addValueCallback(T key, LottieValueCallback<T> callback) {
    super.addValueCallback(key, callback);
    if (key == LottieProperty.STROKE_COLOR) {
      // The callback goes onto the existing animation, so its value replaces the keyframe color at
      // every progress.
      this.colorAnimation.setValueCallback((LottieValueCallback<Integer>)callback);
    } else if (key == LottieProperty.COLOR_FILTER) {
      if (callback == null) {
        this.colorFilterAnimation = null;
      } else {
        this.colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>)callback);
        this.colorFilterAnimation.addUpdateListener(this);
        this.layer.addAnimation(this.colorFilterAnimation);
      } 
    } 
  }
}
