/*
 * Wraps a java.lang.StringBuilder behind chainable methods that each return this, so calls can be
 * strung together; toString reads the text built up so far.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
class IGStringBuilder
{
	public IGStringBuilder()
	{
		_inner = new StringBuilder();
	}

	private StringBuilder _inner = new StringBuilder();

	public IGStringBuilder append(String s)
	{
		_inner.append(s);
		return this;
	}

	public IGStringBuilder append(IGStringBuilder builder)
	{
		// Appends a snapshot of the other builder's text, so later changes to that builder do not
		// show up here.
		_inner.append(builder.toString());
		return this;
	}

	public IGStringBuilder append(char c)
	{
		_inner.append(c);
		return this;
	}

	/**
	 * The terminator passed to StringHelper.add is the literal "\n", not the platform line
	 * separator.
	 */
	public IGStringBuilder appendLine(String s)
	{
		_inner.append(StringHelper.add(s , "\n"));
		return this;
	}

	public IGStringBuilder insert(int index, char c)
	{
		_inner.insert(index, c);
		return this;
	}

	public IGStringBuilder insert(int index, String s)
	{
		_inner.insert(index, s);
		return this;
	}

	/**
	 * Takes a start and a length, not an end: on "abcdef", remove(1, 2) deletes from 1 up to 3
	 * exclusive and leaves "adef".
	 */
	public IGStringBuilder remove(int index, int length)
	{
		_inner.delete(index, length+index);
		return this;
	}

	@Override 
	public String toString()
	{
		return _inner.toString();
	}

}
