package com.google.android.material.chip;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Stand-in for the Material chip (see README): a check box with the two internal fields the
 * library pieces read, its drawable t and its checked-change listener x.
 */
public class Chip extends AppCompatCheckBox {

  public a_2 t;
  public CompoundButton.OnCheckedChangeListener x;

  public Chip(Context context) {
    super(context);
  }
}
