/*
 * A non-generic ordering contract that compares this object with an argument of any type.
 */
package com.lorvotor.controls;

interface IComparable {
  public abstract int compareTo(Object obj);
}
