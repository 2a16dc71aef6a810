package com.a.c.b;

import java.util.Collection;

/**
 * Lists a struct's fields as "name: value" lines indented by one tab per level. A nested struct
 * follows its name line one level deeper, and a list gives its size, then each element.
 */
public final class StructPrinter
{
	private final StringBuilder sb;

	private final int level;

	public StructPrinter(StringBuilder sb, int level)
	{
		this.sb = sb;
		this.level = level;
	}

	public void print(int value, String name)
	{
		line(name).append(' ').append(value).append('\n');
	}

	public void print(String value, String name)
	{
		line(name).append(' ').append(value).append('\n');
	}

	/**
	 * Bytes are shown in hex, two digits each.
	 */
	public void print(byte[] value, String name)
	{
		StringBuilder out = line(name).append(' ');
		if (value == null)
			out.append("null");
		else
			for (byte v : value)
				out.append(String.format("%02x", v & 0xFF));
		out.append('\n');
	}

	/**
	 * The elements are structs, named by their index.
	 */
	public void print(Collection value, String name)
	{
		if (value == null)
		{
			line(name).append(" null\n");
			return;
		}
		line(name).append(" [").append(value.size()).append("]\n");
		StructPrinter inner = new StructPrinter(sb, level + 1);
		int index = 0;
		for (Object element : value)
			inner.print((WireStruct)element, "[" + index++ + "]");
	}

	public void print(WireStruct value, String name)
	{
		if (value == null)
		{
			line(name).append(" null\n");
			return;
		}
		line(name).append('\n');
		value.appendFields(sb, level + 1);
	}

	private StringBuilder line(String name)
	{
		for (int k = 0; k < level; k++)
			sb.append('\t');
		return sb.append(name).append(':');
	}
}
