/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.garteza.flx;

public class DataBindingTriggerClass {
}
