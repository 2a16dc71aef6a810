package com.a.c.b;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads tagged fields from a big-endian buffer. Each read looks for its tag, skipping other fields,
 * and stops at the end of the data, at a struct end or at a higher tag, since fields are written in
 * rising tag order. A missing required tag throws b; a missing optional one gives the default.
 */
public final class e
{
	private final ByteBuffer buffer;

	private final f head = new f();

	public e(byte data[])
	{
		this(ByteBuffer.wrap(data));
	}

	public e(ByteBuffer data)
	{
		buffer = data;
	}

	/**
	 * Reads one head from data into hd and returns the number of bytes it took, 1 or 2.
	 */
	public static int a(f hd, ByteBuffer data)
	{
		int first = data.get() & 0xFF;
		hd.a = first & 15;
		hd.b = first >> 4;
		if (hd.b == 15)
		{
			hd.b = data.get() & 0xFF;
			return 2;
		}
		return 1;
	}

	public int a(int value, int tag, boolean required)
	{
		if (!find(tag, required))
			return value;
		switch (head.a)
		{
		case 12:
			return 0;
		case 0:
			return buffer.get();
		case 1:
			return buffer.getShort();
		case 2:
			return buffer.getInt();
		default:
			throw mismatch(tag);
		}
	}

	public short a(short value, int tag, boolean required)
	{
		return (short)a((int)value, tag, required);
	}

	/**
	 * A missing optional string reads as "", the structs' default (UpdateSc keeps welcomeMsg "").
	 */
	public String a(int tag, boolean required)
	{
		if (!find(tag, required))
			return "";
		int length;
		if (head.a == 6)
			length = buffer.get() & 0xFF;
		else if (head.a == 7)
			length = buffer.getInt();
		else
			throw mismatch(tag);
		byte bytes[] = new byte[length(length)];
		buffer.get(bytes);
		try
		{
			return new String(bytes, "GBK");
		}
		catch (UnsupportedEncodingException ex)
		{
			return new String(bytes);
		}
	}

	/**
	 * Reads a list of structs of the class of the prototype's first element. A missing optional
	 * list gives back the prototype.
	 */
	public List a(List prototype, int tag, boolean required)
	{
		if (!find(tag, required))
			return prototype;
		if (head.a != 9)
			throw mismatch(tag);
		int size = count();
		h element = (h)prototype.get(0);
		ArrayList list = new ArrayList(size);
		for (int k = 0; k < size; k++)
			list.add(b(element, 0, true));
		return list;
	}

	/**
	 * Reads a new struct of the prototype's class. A missing optional struct gives back the
	 * prototype.
	 */
	public h b(h prototype, int tag, boolean required)
	{
		if (!find(tag, required))
			return prototype;
		if (head.a != 10)
			throw mismatch(tag);
		h value;
		try
		{
			value = prototype.getClass().getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException ex)
		{
			throw new b("cannot create " + prototype.getClass().getName() + ": " + ex);
		}
		value.a(this);
		skipStruct();
		return value;
	}

	/**
	 * A missing optional byte array reads as null.
	 */
	public byte[] b(int tag, boolean required)
	{
		if (!find(tag, required))
			return null;
		if (head.a != 13)
			throw mismatch(tag);
		a(head, buffer);
		if (head.a != 0)
			throw new b("type mismatch, byte array of type " + head.a + ", tag: " + tag);
		byte bytes[] = new byte[count()];
		buffer.get(bytes);
		return bytes;
	}

	/**
	 * Moves past the head of the field with this tag, or returns false when it is absent.
	 */
	private boolean find(int tag, boolean required)
	{
		while (buffer.hasRemaining())
		{
			int size = a(head, buffer.duplicate());
			if (head.a == 11 || head.b > tag)
				break;
			buffer.position(buffer.position() + size);
			if (head.b == tag)
				return true;
			skip(head.a);
		}
		if (required)
			throw new b("required field missing, tag: " + tag);
		return false;
	}

	private void skip(int type)
	{
		switch (type)
		{
		case 0:
			skipBytes(1);
			break;
		case 1:
			skipBytes(2);
			break;
		case 2:
		case 4:
			skipBytes(4);
			break;
		case 3:
		case 5:
			skipBytes(8);
			break;
		case 6:
			skipBytes(buffer.get() & 0xFF);
			break;
		case 7:
			skipBytes(buffer.getInt());
			break;
		case 8:
			skipFields(2 * count());
			break;
		case 9:
			skipFields(count());
			break;
		case 10:
			skipStruct();
			break;
		case 11:
		case 12:
			break;
		case 13:
			a(head, buffer);
			skipBytes(count());
			break;
		default:
			throw new b("unknown type: " + type);
		}
	}

	private void skipFields(int n)
	{
		for (int k = 0; k < n; k++)
		{
			a(head, buffer);
			skip(head.a);
		}
	}

	/**
	 * Skips the rest of a struct, its end included.
	 */
	private void skipStruct()
	{
		for (a(head, buffer); head.a != 11; a(head, buffer))
			skip(head.a);
	}

	private void skipBytes(int n)
	{
		buffer.position(buffer.position() + length(n));
	}

	/**
	 * An element or byte count, an int at tag 0.
	 */
	private int count()
	{
		return length(a(0, 0, true));
	}

	private int length(int n)
	{
		if (n < 0 || n > buffer.remaining())
			throw new b("invalid length: " + n);
		return n;
	}

	private b mismatch(int tag)
	{
		return new b("type mismatch, tag: " + tag + ", type: " + head.a);
	}
}
