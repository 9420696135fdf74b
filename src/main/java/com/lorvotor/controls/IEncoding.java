/*
 * A character-encoding contract: count or write the bytes for a range of chars, and report the
 * code page, name and fallback character.
 */
package com.lorvotor.controls;

interface IEncoding {
  public abstract int getByteCount(char[] chars, int index, int count);
  public abstract int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex);
  public abstract int getCodePage();
  public abstract char getFallbackCharacter();
  public abstract String getName();
}
