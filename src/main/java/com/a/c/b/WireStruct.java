package com.a.c.b;

/**
 * Base of the protocol structs. Each struct writes its fields in rising tag order through writeTo,
 * reads them back through readFrom and lists them through appendFields.
 */
public abstract class WireStruct implements Cloneable
{
	public abstract void writeTo(WireOutputStream out);

	public abstract void readFrom(WireInputStream in);

	public abstract void appendFields(StringBuilder sb, int level);

	/**
	 * The struct's fields as bytes, with no struct start or end around them, so
	 * readFrom(new WireInputStream(bytes)) reads them back.
	 */
	public byte[] encode()
	{
		WireOutputStream out = new WireOutputStream();
		writeTo(out);
		return out.toByteArray();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		appendFields(sb, 0);
		return sb.toString();
	}
}
