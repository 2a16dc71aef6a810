package com.a.report;

import com.a.c.b.c;
import com.a.c.b.e;
import com.a.c.b.g;
import com.a.c.b.h;
import com.a.c.b.i;

/**
 * Reply with a single int status at tag 0. The field is public, so callers can read it without the
 * private getter.
 */
public final class UpdateImgSc extends h
{
	public int status;

	private static String className()
	{
		return "WapGame.UpdateImgSC";
	}

	private int getStatus()
	{
		return status;
	}

	private void setStatus(int newVlue)
	{
		status = newVlue;
	}

	@Override
	public final boolean equals(Object obj)
	{
		UpdateImgSc updateimgsc = (UpdateImgSc)obj;
		return i.a(status, updateimgsc.status);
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

	@Override
	public final void a(g jceoutputstream)
	{
		jceoutputstream.a(status, 0);
	}

	@Override
	public final void a(e jceinputstream)
	{
		// Status is required when reading.
		status = jceinputstream.a(status, 0, true);
	}

	@Override
	public final void a(StringBuilder sb, int level)
	{
		c displayer = new c(sb, level);
		displayer.a(status, "status");
	}

	public UpdateImgSc()
	{
		status = 0;
	}

	private UpdateImgSc(int newVlue)
	{
		status = 0;
		status = newVlue;
	}
}
