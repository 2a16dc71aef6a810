/*
 * Holds a short achId and an int getTime as a WireStruct. writeTo sends them to a WireOutputStream
 * under tags 0 and 1, and readFrom reads them back from a WireInputStream by the same tags, so the
 * tag numbers in the two methods have to stay matched.
 */
package com.a.report;

import com.a.c.b.StructPrinter;
import com.a.c.b.WireInputStream;
import com.a.c.b.WireOutputStream;
import com.a.c.b.WireStruct;
import com.a.c.b.WireUtil;

public final class AchInfo extends WireStruct
{
	private short achId;
	private int getTime;

	private static String className()
	{
		return "WapGame.CAchInfo";
	}

	private short getAchId()
	{
		return achId;
	}

	private void setAchId(short stup_achId)
	{
		achId = stup_achId;
	}

	private int getGetTime()
	{
		return getTime;
	}

	private void setGetTime(int i)
	{
		getTime = i;
	}

	public AchInfo()
	{
		achId = 0;
		getTime = 0;
	}

	/**
	 * Both fields are zeroed and then overwritten, so the arguments are exactly what writeTo later
	 * sends.
	 */
	public AchInfo(short stup_achId, int i)
	{
		achId = 0;
		getTime = 0;
		achId = stup_achId;
		getTime = i;
	}

	@Override
	public final boolean equals(Object obj) {
		AchInfo achinfo = (AchInfo)obj;
		return WireUtil.equals(achId, achinfo.achId) && WireUtil.equals(getTime, achinfo.getTime);
	}

	/**
	 * Delegates to super.clone(). If that throws, the assert fails when assertions are enabled;
	 * otherwise the method returns null.
	 */
	@Override
	public final Object clone()
	{
		Object obj = null;
		try
		{
			obj = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return obj;
	}

	@Override
	public final void writeTo(WireOutputStream jceoutputstream)
	{
		jceoutputstream.write(achId, 0);
		jceoutputstream.write(getTime, 1);
	}

	@Override
	public final void readFrom(WireInputStream jceinputstream)
	{
		// Passing true marks each tag as required. The first argument selects the short or int
		// overload of read and supplies the value's type.
		achId = jceinputstream.read(achId, 0, true);
		getTime = jceinputstream.read(getTime, 1, true);
	}

	@Override
	public final void appendFields(StringBuilder sb, int level)
	{
		StructPrinter displayer = new StructPrinter(sb, level);
		displayer.print(achId, "achId");
		displayer.print(getTime, "getTime");
	}
}
