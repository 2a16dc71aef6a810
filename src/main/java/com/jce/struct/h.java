package com.jce.struct;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One tagged value as JceBufferReader reads it. Integers and zero are l. A list holds an h[], a
 * struct a Map from each field's tag to the field, a map a Map from each key's value to the value
 * entry; strings, floats, doubles and byte arrays hold themselves.
 */
public class h
{
	private final Object value;

	private final int tag;

	h(Object value, int tag)
	{
		this.value = value;
		this.tag = tag;
	}

	public int getTag()
	{
		return tag;
	}

	public Object getValue()
	{
		return value;
	}

	public static h a(byte value, int tag)
	{
		return new l(Byte.valueOf(value), tag);
	}

	public static h a(short value, int tag)
	{
		return new l(Short.valueOf(value), tag);
	}

	public static h a(int value, int tag)
	{
		return new l(Integer.valueOf(value), tag);
	}

	public static h a(long value, int tag)
	{
		return new l(Long.valueOf(value), tag);
	}

	/**
	 * The zero type.
	 */
	public static h a(int tag)
	{
		return new l(Integer.valueOf(0), tag);
	}

	public static h a(float value, int tag)
	{
		return new h(Float.valueOf(value), tag);
	}

	public static h a(double value, int tag)
	{
		return new h(Double.valueOf(value), tag);
	}

	public static h a(String value, int tag)
	{
		return new h(value, tag);
	}

	public static h a(byte value[], int tag)
	{
		return new h(value, tag);
	}

	/**
	 * A map. A key that could not be read (null) maps as null.
	 */
	public static h a(h keys[], h values[], int tag)
	{
		Map map = new LinkedHashMap();
		for (int k = 0; k < keys.length; k++)
			map.put(keys[k] == null ? null : keys[k].value, values[k]);
		return new h(map, tag);
	}

	/**
	 * A list.
	 */
	public static h a(h values[], int tag)
	{
		return new h(values, tag);
	}

	/**
	 * A struct, from its fields in order.
	 */
	public static h b(h fields[], int tag)
	{
		Map map = new LinkedHashMap();
		for (h field : fields)
			map.put(Integer.valueOf(field.tag), field);
		return new h(map, tag);
	}
}
