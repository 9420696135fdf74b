/*
 * Int bit masks, one per constant: NONE and the ALLOW entries carry literal single-bit values, and
 * the composites OR together the masks of other constants, e.g. INTEGER is 1 | 2 | 4 = 7 and
 * HEXNUMBER is 1 | 2 | 0x200 = 515.
 */
package com.lorvotor.controls;

enum NumberStyles
{
	NONE(0x00000000),
	ALLOWLEADINGWHITE(0x00000001),
	ALLOWTRAILINGWHITE(0x00000002),
	ALLOWLEADINGSIGN(0x00000004),
	/**
	 * Composites may name only constants declared above them, which are already constructed;
	 * naming a later one would read null and fail with NullPointerException during enum
	 * initialization.
	 */
	INTEGER(NumberStyles.ALLOWLEADINGWHITE.getValue() | NumberStyles.ALLOWTRAILINGWHITE.getValue() | NumberStyles.ALLOWLEADINGSIGN.getValue()),
	ALLOWTRAILINGSIGN(0x00000008),
	ALOWPARENTHESES(0x00000010),
	ALLOWDECIMALPOINT(0x00000020),
	ALLOWTHOUSANDS(0x00000040),
	/**
	 * Works out to 7 | 8 | 0x20 | 0x40 = 0x6F (111); ANY likewise reaches 0x1FF (511).
	 */
	NUMBER(NumberStyles.INTEGER.getValue() | NumberStyles.ALLOWTRAILINGSIGN.getValue() | NumberStyles.ALLOWDECIMALPOINT.getValue() | NumberStyles.ALLOWTHOUSANDS.getValue()),
	ALLOWEXPONENT(0x00000080),
	FLOAT(NumberStyles.INTEGER.getValue() | NumberStyles.ALLOWDECIMALPOINT.getValue() | NumberStyles.ALLOWEXPONENT.getValue()),
	ALLOWCURRENCYSYMBOL(0x00000100),
	CURRENCY(NumberStyles.INTEGER.getValue() | NumberStyles.ALLOWTRAILINGSIGN.getValue() | NumberStyles.ALLOWDECIMALPOINT.getValue() | NumberStyles.ALLOWTHOUSANDS.getValue() | NumberStyles.ALOWPARENTHESES.getValue() | NumberStyles.ALLOWCURRENCYSYMBOL.getValue()),
	ANY(NumberStyles.INTEGER.getValue() | NumberStyles.ALLOWTRAILINGSIGN.getValue() | NumberStyles.ALOWPARENTHESES.getValue() | NumberStyles.ALLOWDECIMALPOINT.getValue() | NumberStyles.ALLOWTHOUSANDS.getValue() | NumberStyles.ALLOWEXPONENT.getValue() | NumberStyles.ALLOWCURRENCYSYMBOL.getValue()),
	ALLOWHEXSPECIFIER(0x00000200),
	HEXNUMBER(NumberStyles.ALLOWLEADINGWHITE.getValue() | NumberStyles.ALLOWTRAILINGWHITE.getValue() | NumberStyles.ALLOWHEXSPECIFIER.getValue());

	private int _value;

	NumberStyles(int value)
	{
		this._value = value;
	}

	public int getValue()
	{
		return _value;
	}
}
