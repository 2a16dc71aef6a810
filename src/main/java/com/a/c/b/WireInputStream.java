package com.a.c.b;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads tagged fields from a big-endian buffer. Each read looks for its tag, skipping other fields,
 * and stops at the end of the data, at a struct end or at a higher tag, since fields are written in
 * rising tag order. A missing required tag throws DecodeException; a missing optional one gives the
 * default.
 */
public final class WireInputStream
{
	private final ByteBuffer buffer;

	private final FieldHead head = new FieldHead();

	public WireInputStream(byte data[])
	{
		this(ByteBuffer.wrap(data));
	}

	public WireInputStream(ByteBuffer data)
	{
		buffer = data;
	}

	/**
	 * Reads one head from data into hd and returns the number of bytes it took, 1 or 2.
	 */
	public static int readHead(FieldHead hd, ByteBuffer data)
	{
		int first = data.get() & 0xFF;
		hd.type = first & 15;
		hd.tag = first >> 4;
		if (hd.tag == 15)
		{
			hd.tag = data.get() & 0xFF;
			return 2;
		}
		return 1;
	}

	public int read(int value, int tag, boolean required)
	{
		if (!find(tag, required))
			return value;
		switch (head.type)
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

	public short read(short value, int tag, boolean required)
	{
		return (short)read((int)value, tag, required);
	}

	/**
	 * A missing optional string reads as "", the structs' default (UpdateSc keeps welcomeMsg "").
	 */
	public String readString(int tag, boolean required)
	{
		if (!find(tag, required))
			return "";
		int length;
		if (head.type == 6)
			length = buffer.get() & 0xFF;
		else if (head.type == 7)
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
	public List read(List prototype, int tag, boolean required)
	{
		if (!find(tag, required))
			return prototype;
		if (head.type != 9)
			throw mismatch(tag);
		int size = count();
		WireStruct element = (WireStruct)prototype.get(0);
		ArrayList list = new ArrayList(size);
		for (int k = 0; k < size; k++)
			list.add(read(element, 0, true));
		return list;
	}

	/**
	 * Reads a new struct of the prototype's class. A missing optional struct gives back the
	 * prototype.
	 */
	public WireStruct read(WireStruct prototype, int tag, boolean required)
	{
		if (!find(tag, required))
			return prototype;
		if (head.type != 10)
			throw mismatch(tag);
		WireStruct value;
		try
		{
			value = prototype.getClass().getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException ex)
		{
			throw new DecodeException("cannot create " + prototype.getClass().getName() + ": " + ex);
		}
		value.readFrom(this);
		skipStruct();
		return value;
	}

	/**
	 * A missing optional byte array reads as null.
	 */
	public byte[] readBytes(int tag, boolean required)
	{
		if (!find(tag, required))
			return null;
		if (head.type != 13)
			throw mismatch(tag);
		readHead(head, buffer);
		if (head.type != 0)
			throw new DecodeException("type mismatch, byte array of type " + head.type + ", tag: " + tag);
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
			int size = readHead(head, buffer.duplicate());
			if (head.type == 11 || head.tag > tag)
				break;
			buffer.position(buffer.position() + size);
			if (head.tag == tag)
				return true;
			skip(head.type);
		}
		if (required)
			throw new DecodeException("required field missing, tag: " + tag);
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
			readHead(head, buffer);
			skipBytes(count());
			break;
		default:
			throw new DecodeException("unknown type: " + type);
		}
	}

	private void skipFields(int n)
	{
		for (int k = 0; k < n; k++)
		{
			readHead(head, buffer);
			skip(head.type);
		}
	}

	/**
	 * Skips the rest of a struct, its end included.
	 */
	private void skipStruct()
	{
		for (readHead(head, buffer); head.type != 11; readHead(head, buffer))
			skip(head.type);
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
		return length(read(0, 0, true));
	}

	private int length(int n)
	{
		if (n < 0 || n > buffer.remaining())
			throw new DecodeException("invalid length: " + n);
		return n;
	}

	private DecodeException mismatch(int tag)
	{
		return new DecodeException("type mismatch, tag: " + tag + ", type: " + head.type);
	}
}
