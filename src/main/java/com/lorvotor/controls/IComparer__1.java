/*
 * Compares two values of T and exposes T's TypeInfo at run time.
 */
package com.lorvotor.controls;

interface IComparer__1<T> extends IHasTypeParameters {
  public abstract int compare(T x, T y);
  public abstract TypeInfo getTypeInfo();
}
