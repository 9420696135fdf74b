/*
 * Custom equality and hash code for values of T, with T's TypeInfo.
 */
package com.lorvotor.controls;

interface IEqualityComparer__1<T> extends IHasTypeParameters {
  public abstract boolean equals(T x, T y);
  public abstract int getHashCode(T obj);
  public abstract TypeInfo getTypeInfo();
}
