/*
 * Holds one generated binding-resource id constant, _all, set to 0.
 */
package com.norralor.colorful.phone.call.screen.themes;

public class BR {
  public static final int _all = 0;
}
