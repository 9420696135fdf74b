package com.lorvotor.controls;

class Compare
{
	/**
	 * a.compareTo(b), except that null sorts before everything: compare(null, null) is 0.
	 */
	public static int compare(IComparable a, Object b)
	{
		if (a == null)
		{
			return b == null ? 0 : -1;
		}
		if (b == null)
		{
			return 1;
		}
		return a.compareTo(b);
	}
}
