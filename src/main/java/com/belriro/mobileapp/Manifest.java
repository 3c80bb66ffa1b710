/*
 * Holds the app's two custom permission names as plain string constants.
 */
package com.belriro.mobileapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.belriro.mobileapp.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE = "com.example.mapdemo.permission.MAPS_RECEIVE";
  }
}
