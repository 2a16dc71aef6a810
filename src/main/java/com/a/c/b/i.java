package com.a.c.b;

import java.util.Arrays;

/**
 * Field equality for the structs' equals methods. Shorts compare through the int overload.
 */
public final class i
{
	public static boolean a(int x, int y)
	{
		return x == y;
	}

	public static boolean a(byte[] x, byte[] y)
	{
		return Arrays.equals(x, y);
	}

	public static boolean a(Object x, Object y)
	{
		return x == null ? y == null : x.equals(y);
	}
}
