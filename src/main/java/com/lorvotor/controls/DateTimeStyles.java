package com.lorvotor.controls;

/**
 * Defines styles that control how a string is parsed into a date.
 */
enum DateTimeStyles
{

    /**
     * Indicates that no style is set
     */
NONE(0x0000),

    /**
     * Indicates that leading whitespace is allowed in the string to be parsed.
     */
ALLOWLEADINGWHITE(0x0001),

    /**
     * Indicates that trailing whitespace is allowed in the string to be parsed.
     */
ALLOWTRAILINGWHITE(0x0002),

    /**
     * Indicates that inner whitespace is allowed in the string to be parsed.
     */
ALLOWINNERWHITE(0x0004),

    /**
     * Indicates that whitespace (leading, trailing or inner) is allowed in the string to be parsed.
     */
ALLOWWHITESPACES(ALLOWLEADINGWHITE.getValue() | ALLOWTRAILINGWHITE.getValue() | ALLOWINNERWHITE.getValue()),

    /**
     * Indicates that if the string to be parsed doesn't contain a date value the current date should not be used as default.
     */
NOCURRENTDATEDEFAULT(0x0008),

    /**
     * Indicates that the result should be adjusted to universal time.
     */
ADJUSTTOUNIVERSAL(0x0010),

    /**
     * If the string does not have an explicit time zone specified the parser should assume it's local time.
     */
ASSUMELOCAL(0x0020),

    /**
     * If the string does not have an explicit time zone specified the parser should assume it's universal time.
     */
ASSUMEUNIVERSAL(0x0040),

    /**
     * Indicates that the string being converted may represent a round trip format.
     */
ROUNDTRIPKIND(0x0080);
	
	/**
	 * Values are bit flags meant to be combined with |. ALLOWWHITESPACES is 0x1 | 0x2 | 0x4 = 0x7.
	 * It can read the earlier constants because enum constants are built in declaration order.
	 */
	private int _value;
	DateTimeStyles(int value)
	{
		_value = value;
	}
	
	/**
	 * The raw flag bits, for combining or masking.
	 */
	public int getValue()
	{
		return _value;
	}
}
