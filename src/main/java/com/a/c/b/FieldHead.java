package com.a.c.b;

/**
 * A field head: the value's type and its tag.
 */
public final class FieldHead
{
	public int type;

	public int tag;
}
