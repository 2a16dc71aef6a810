package com.a.c.b;

/**
 * A field head: the value's type and its tag.
 */
public final class f
{
	public int a;

	public int b;
}
