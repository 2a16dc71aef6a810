/*
 * Holds the single int status of an image upload reply, sent and read under tag 0. status is a
 * public field, so callers read it directly while its getter and setter stay private.
 */
package com.a.report;

import com.a.c.b.StructPrinter;
import com.a.c.b.WireInputStream;
import com.a.c.b.WireOutputStream;
import com.a.c.b.WireStruct;
import com.a.c.b.WireUtil;

public final class UpdateImgSc extends WireStruct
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

	private void setStatus(int newStatus)
	{
		status = newStatus;
	}

	@Override
	public final boolean equals(Object obj)
	{
		UpdateImgSc updateimgsc = (UpdateImgSc)obj;
		return WireUtil.equals(status, updateimgsc.status);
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
	public final void writeTo(WireOutputStream jceoutputstream)
	{
		jceoutputstream.write(status, 0);
	}

	@Override
	public final void readFrom(WireInputStream jceinputstream)
	{
		// Reads tag 0 as required. Passing the current status selects the int overload.
		status = jceinputstream.read(status, 0, true);
	}

	@Override
	public final void appendFields(StringBuilder sb, int level)
	{
		StructPrinter displayer = new StructPrinter(sb, level);
		displayer.print(status, "status");
	}

	public UpdateImgSc()
	{
		// A new reply reports status 0 until readFrom replaces it.
		status = 0;
	}

	private UpdateImgSc(int newStatus)
	{
		status = 0;
		status = newStatus;
	}
}
