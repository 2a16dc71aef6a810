package com.jce.struct;

/**
 * An integer value, read from any of the integer types or the zero type.
 */
public class TaggedInt extends TaggedValue
{
	TaggedInt(Number value, int tag)
	{
		super(value, tag);
	}

	/**
	 * The value as an int; a long keeps its low 32 bits.
	 */
	public int intValue()
	{
		return ((Number)getValue()).intValue();
	}
}
