package com.a.c.b;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;

/**
 * Writes tagged fields into a growing big-endian buffer. An integer takes the smallest type that
 * holds it, 0 the zero type; strings are GBK. Null values are not allowed.
 */
public final class WireOutputStream
{
	private ByteBuffer buffer = ByteBuffer.allocate(128);

	/**
	 * The bytes written so far.
	 */
	public byte[] toByteArray()
	{
		return Arrays.copyOf(buffer.array(), buffer.position());
	}

	/**
	 * Also writes shorts and bytes, which widen to int.
	 */
	public void write(int value, int tag)
	{
		if (value == 0)
		{
			head(12, tag);
		}
		else if (value == (byte)value)
		{
			head(0, tag);
			room(1).put((byte)value);
		}
		else if (value == (short)value)
		{
			head(1, tag);
			room(2).putShort((short)value);
		}
		else
		{
			head(2, tag);
			room(4).putInt(value);
		}
	}

	/**
	 * Up to 255 bytes take a one-byte length, longer strings a four-byte one.
	 */
	public void write(String value, int tag)
	{
		byte bytes[];
		try
		{
			bytes = value.getBytes("GBK");
		}
		catch (UnsupportedEncodingException ex)
		{
			bytes = value.getBytes();
		}
		if (bytes.length > 255)
		{
			head(7, tag);
			room(4).putInt(bytes.length);
		}
		else
		{
			head(6, tag);
			room(1).put((byte)bytes.length);
		}
		room(bytes.length).put(bytes);
	}

	public void write(byte value[], int tag)
	{
		head(13, tag);
		head(0, 0);
		write(value.length, 0);
		room(value.length).put(value);
	}

	/**
	 * The elements are structs: the count at tag 0, then each element at tag 0.
	 */
	public void write(Collection value, int tag)
	{
		head(9, tag);
		write(value.size(), 0);
		for (Object element : value)
			write((WireStruct)element, 0);
	}

	public void write(WireStruct value, int tag)
	{
		head(10, tag);
		value.writeTo(this);
		head(11, 0);
	}

	private void head(int type, int tag)
	{
		if (tag < 0 || tag > 255)
			throw new IllegalArgumentException("tag out of range: " + tag);
		if (tag < 15)
		{
			room(1).put((byte)(tag << 4 | type));
		}
		else
		{
			room(2).put((byte)(0xF0 | type));
			buffer.put((byte)tag);
		}
	}

	private ByteBuffer room(int size)
	{
		if (buffer.remaining() < size)
		{
			ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + size));
			buffer.flip();
			buffer = bigger.put(buffer);
		}
		return buffer;
	}
}
