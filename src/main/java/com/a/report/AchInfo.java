package com.a.report;

import com.a.c.b.c;
import com.a.c.b.e;
import com.a.c.b.g;
import com.a.c.b.h;
import com.a.c.b.i;

/**
 * Pairs a short achId at tag 0 with an int getTime at tag 1, and both are required on read. The
 * two-argument constructor is the only public way to set them.
 */
public final class AchInfo extends h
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
		return i.a(achId, achinfo.achId) && i.a(getTime, achinfo.getTime);
	}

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

	/**
	 * Keep tags 0 and 1 in step with the reading method below.
	 */
	@Override
	public final void a(g jceoutputstream)
	{
		jceoutputstream.a(achId, 0);
		jceoutputstream.a(getTime, 1);
	}

	@Override
	public final void a(e jceinputstream)
	{
		achId = jceinputstream.a(achId, 0, true);
		getTime = jceinputstream.a(getTime, 1, true);
	}

	@Override
	public final void a(StringBuilder sb, int level)
	{
		c displayer = new c(sb, level);
		displayer.a(achId, "achId");
		displayer.a(getTime, "getTime");
	}
}
