package com.jce.struct;

/**
 * An integer value, read from any of the integer types or the zero type.
 */
public class l extends h
{
	l(Number value, int tag)
	{
		super(value, tag);
	}

	/**
	 * The value as an int; a long keeps its low 32 bits.
	 */
	public int g()
	{
		return ((Number)getValue()).intValue();
	}
}
