package com.airbnb.lottie.s.b;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

public class s extends a_2 {
  private final com.airbnb.lottie.s.c.a_2<Integer, Integer> r;
  
  private com.airbnb.lottie.s.c.a_2<ColorFilter, ColorFilter> s;
  
  private final com.airbnb.lottie.u.l.a_2 o;
  
  private final String p;
  
  private final boolean q;
  
  public s(com.airbnb.lottie.f_2 owner, com.airbnb.lottie.u.l.a_2 layer, com.airbnb.lottie.u.k.p model) {
    super(owner, layer, model.a().k(), model.d().k(), model.f(), model.h(), model.i(), model.e(), model.c());
    this.o = layer;
    this.p = model.g();
    this.q = model.j();
    this.r = model.b().a();
    this.r.a(this);
    layer.a(this.r);
  }
  
  @Override
  public String a() {
    return this.p;
  }
  
  @Override
  public void a(Canvas canvas, Matrix matrix, int value) {
    if (this.q)
      return; 
    this.i.setColor(((com.airbnb.lottie.s.c.b_2)this.r).i());
    com.airbnb.lottie.s.c.a_2<ColorFilter, ColorFilter> filterAnimation = this.s;
    if (filterAnimation != null)
      this.i.setColorFilter(filterAnimation.f()); 
    super.a(canvas, matrix, value);
  }
  
  @Override
  public <T> void a(T key, com.airbnb.lottie.y.c_2<T> callback) {
    super.a(key, callback);
    if (key == com.airbnb.lottie.k.b) {
      this.r.a((com.airbnb.lottie.y.c_2<Integer>)callback);
    } else if (key == com.airbnb.lottie.k.B) {
      if (callback == null) {
        this.s = null;
      } else {
        this.s = new com.airbnb.lottie.s.c.p<>((com.airbnb.lottie.y.c_2<ColorFilter>)callback);
        this.s.a(this);
        this.o.a(this.s);
      } 
    } 
  }
}
