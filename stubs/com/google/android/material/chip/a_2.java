package com.google.android.material.chip;

import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for the Material chip's background drawable (see README): a rounded rectangle, so its
 * outline follows the chip's shape.
 */
public class a_2 extends GradientDrawable {

  public a_2() {
    setShape(RECTANGLE);
    setCornerRadius(16f);
    setColor(0xFFE0E0E0);
  }
}
