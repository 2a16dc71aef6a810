package com.a.c.b;

import java.util.Arrays;

/**
 * Field equality for the structs' equals methods. Shorts compare through the int overload.
 */
public final class WireUtil
{
	public static boolean equals(int x, int y)
	{
		return x == y;
	}

	public static boolean equals(byte[] x, byte[] y)
	{
		return Arrays.equals(x, y);
	}

	public static boolean equals(Object x, Object y)
	{
		return x == null ? y == null : x.equals(y);
	}
}
