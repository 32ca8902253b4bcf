package com.norralor.colorful.phone.call.screen.themes;

/**
 * Declares an empty public class with no fields or methods.
 */
public class DataBindingTriggerClass {
}
