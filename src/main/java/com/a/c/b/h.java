package com.a.c.b;

/**
 * Base of the protocol structs. Each struct writes its fields in rising tag order through a(g),
 * reads them back through a(e) and lists them through a(StringBuilder, int).
 */
public abstract class h implements Cloneable
{
	public abstract void a(g out);

	public abstract void a(e in);

	public abstract void a(StringBuilder sb, int level);

	/**
	 * The struct's fields as bytes, with no struct start or end around them, so a(new e(bytes))
	 * reads them back.
	 */
	public byte[] encode()
	{
		g out = new g();
		a(out);
		return out.a();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		a(sb, 0);
		return sb.toString();
	}
}
