package com.jce.struct;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One tagged value as JceBufferReader reads it. Integers and zero are TaggedInt. A list holds a TaggedValue[], a
 * struct a Map from each field's tag to the field, a map a Map from each key's value to the value
 * entry; strings, floats, doubles and byte arrays hold themselves.
 */
public class TaggedValue
{
	private final Object value;

	private final int tag;

	TaggedValue(Object value, int tag)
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

	public static TaggedValue of(byte value, int tag)
	{
		return new TaggedInt(Byte.valueOf(value), tag);
	}

	public static TaggedValue of(short value, int tag)
	{
		return new TaggedInt(Short.valueOf(value), tag);
	}

	public static TaggedValue of(int value, int tag)
	{
		return new TaggedInt(Integer.valueOf(value), tag);
	}

	public static TaggedValue of(long value, int tag)
	{
		return new TaggedInt(Long.valueOf(value), tag);
	}

	/**
	 * The zero type.
	 */
	public static TaggedValue zero(int tag)
	{
		return new TaggedInt(Integer.valueOf(0), tag);
	}

	public static TaggedValue of(float value, int tag)
	{
		return new TaggedValue(Float.valueOf(value), tag);
	}

	public static TaggedValue of(double value, int tag)
	{
		return new TaggedValue(Double.valueOf(value), tag);
	}

	public static TaggedValue of(String value, int tag)
	{
		return new TaggedValue(value, tag);
	}

	public static TaggedValue of(byte value[], int tag)
	{
		return new TaggedValue(value, tag);
	}

	/**
	 * A map. A key that could not be read (null) maps as null.
	 */
	public static TaggedValue map(TaggedValue keys[], TaggedValue values[], int tag)
	{
		Map map = new LinkedHashMap();
		for (int k = 0; k < keys.length; k++)
			map.put(keys[k] == null ? null : keys[k].value, values[k]);
		return new TaggedValue(map, tag);
	}

	/**
	 * A list.
	 */
	public static TaggedValue list(TaggedValue values[], int tag)
	{
		return new TaggedValue(values, tag);
	}

	/**
	 * A struct, from its fields in order.
	 */
	public static TaggedValue struct(TaggedValue fields[], int tag)
	{
		Map map = new LinkedHashMap();
		for (TaggedValue field : fields)
			map.put(Integer.valueOf(field.tag), field);
		return new TaggedValue(map, tag);
	}
}
