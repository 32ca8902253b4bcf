/*
 * Holds one generated binding-resource id constant, _all, set to 0.
 */
package com.evretor.curvedbottomnaviagtion;

public class BR {
  public static final int _all = 0;
}
