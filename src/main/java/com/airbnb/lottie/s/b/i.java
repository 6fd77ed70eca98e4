package com.airbnb.lottie.s.b;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public class i extends a_2 {
  private final b.e.d_2<LinearGradient> q = new b.e.d_2<>();
  private final b.e.d_2<RadialGradient> r = new b.e.d_2<>();
  private final int u;
  private final com.airbnb.lottie.s.c.a_2<com.airbnb.lottie.u.k.c_2, com.airbnb.lottie.u.k.c_2> v;
  private com.airbnb.lottie.s.c.p y;
  private final com.airbnb.lottie.s.c.a_2<PointF, PointF> w;
  private final com.airbnb.lottie.s.c.a_2<PointF, PointF> x;
  private final RectF s = new RectF();
  private final String o;
  private final com.airbnb.lottie.u.k.f_2 t;
  private final boolean p;
  
  public i(com.airbnb.lottie.f_2 owner, com.airbnb.lottie.u.l.a_2 layer, com.airbnb.lottie.u.k.e_2 model) {
    super(owner, layer, model.a().k(), model.f().k(), model.h(), model.j(), model.l(), model.g(), model.b());
    this.o = model.i();
    this.t = model.e();
    this.p = model.m();
    this.u = (int)(owner.e().c() / 32.0F);
    this.v = model.d().a();
    this.v.a(this);
    layer.a(this.v);
    this.w = model.k().a();
    this.w.a(this);
    layer.a(this.w);
    this.x = model.c().a();
    this.x.a(this);
    layer.a(this.x);
  }
  
  // Replaces the colors with the ones from the value callback, if one is set.
  private int[] a(int[] colors) {
    com.airbnb.lottie.s.c.p callbackAnimation = this.y;
    if (callbackAnimation != null) {
      Integer[] dynamicColors = (Integer[])callbackAnimation.f();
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
  private int c() {
    int startSteps = Math.round(this.w.e() * this.u);
    int endSteps = Math.round(this.x.e() * this.u);
    int colorSteps = Math.round(this.v.e() * this.u);
    int hash;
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
  
  private LinearGradient d() {
    int hash = c();
    long key = hash;
    LinearGradient cached = this.q.c(key);
    if (cached != null)
      return cached; 
    PointF startPoint = this.w.f();
    PointF endPoint = this.x.f();
    com.airbnb.lottie.u.k.c_2 gradientColor = this.v.f();
    int[] colors = a(gradientColor.a());
    float[] positions = (colors.length == gradientColor.b().length) ? gradientColor.b() : null;
    RectF rect = this.s;
    int x0 = (int)(rect.left + rect.width() / 2.0F + startPoint.x);
    rect = this.s;
    int y0 = (int)(rect.top + rect.height() / 2.0F + startPoint.y);
    rect = this.s;
    int x1 = (int)(rect.left + rect.width() / 2.0F + endPoint.x);
    rect = this.s;
    int y1 = (int)(rect.top + rect.height() / 2.0F + endPoint.y);
    LinearGradient gradient = new LinearGradient(x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP);
    this.q.c(key, gradient);
    return gradient;
  }
  
  private RadialGradient e() {
    int hash = c();
    long key = hash;
    RadialGradient cached = this.r.c(key);
    if (cached != null)
      return cached; 
    PointF startPoint = this.w.f();
    PointF endPoint = this.x.f();
    com.airbnb.lottie.u.k.c_2 gradientColor = this.v.f();
    int[] colors = a(gradientColor.a());
    float[] positions = (colors.length == gradientColor.b().length) ? gradientColor.b() : null;
    RectF rect = this.s;
    int x0 = (int)(rect.left + rect.width() / 2.0F + startPoint.x);
    rect = this.s;
    int y0 = (int)(rect.top + rect.height() / 2.0F + startPoint.y);
    rect = this.s;
    int x1 = (int)(rect.left + rect.width() / 2.0F + endPoint.x);
    rect = this.s;
    float radius = (float)Math.hypot(x1 - x0, (int)(rect.top + rect.height() / 2.0F + endPoint.y) - y0);
    RadialGradient gradient = new RadialGradient(x0, y0, radius, colors, positions, Shader.TileMode.CLAMP);
    this.r.c(key, gradient);
    return gradient;
  }
  
  @Override
  public String a() {
    return this.o;
  }
  
  @Override
  public void a(Canvas canvas, Matrix matrix, int value) {
    if (this.p)
      return; 
    a(this.s, matrix, false);
    Shader shader = (this.t == com.airbnb.lottie.u.k.f_2.LINEAR) ? d() : e();
    this.i.setShader(shader);
    super.a(canvas, matrix, value);
  }
  
  @Override
  public <T> void a(T key, com.airbnb.lottie.y.c_2<T> callback) {
    super.a(key, callback);
    if (key == com.airbnb.lottie.k.C)
      if (callback == null) {
        com.airbnb.lottie.s.c.p callbackAnimation = this.y;
        if (callbackAnimation != null)
          this.f.b(callbackAnimation); 
        this.y = null;
      } else {
        this.y = new com.airbnb.lottie.s.c.p<>(callback);
        this.y.a(this);
        this.f.a(this.y);
      }  
  }
}
