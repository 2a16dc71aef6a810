/*
 * Holds a result record made of a short id, a short stat and a String mgs. The getters are public
 * and the setters private, so instances get their values only from readFrom or from the private
 * constructor. writeTo and readFrom both carry the three fields under tags 0, 1 and 2, in that
 * order. UpdateDataSc uses an AchResult as the element template for both of its result lists.
 */
package com.a.report;

import com.a.c.b.StructPrinter;
import com.a.c.b.WireInputStream;
import com.a.c.b.WireOutputStream;
import com.a.c.b.WireStruct;
import com.a.c.b.WireUtil;

public final class AchResult extends WireStruct
{
	private short id;
	
	private short stat;
	
	private String mgs;
	
	private static String className()
	{
		return "WapGame.CRst";
	}
	
	public final short getId()
	{
		return id;
	}
	
	private void setId(short stup_id)
	{
		id = stup_id;
	}
	
	public final short getStat()
	{
		return stat;
	}
	
	private void setStat(short stup_stat)
	{
		stat = stup_stat;
	}
	
	private void setMgs(String stup_mgs)
	{
		mgs = stup_mgs;
	}
	
	public final String getMgs()
	{
		return mgs;
	}
	
	public AchResult()
	{
		id = 0;
		stat = 0;
		// mgs starts as an empty string, not null, so getMgs on a new instance returns an empty
		// string.
		mgs = "";
	}
	
	private AchResult(short stup_id, short stup_stat, String stup_mgs)
	{
		id = 0;
		stat = 0;
		mgs = "";
		id = stup_id;
		stat = stup_stat;
		mgs = stup_mgs;
	}
	
    @Override
    public final boolean equals(Object obj)
    {
    	AchResult achresult = (AchResult)obj;
        return WireUtil.equals(id, achresult.id) && WireUtil.equals(stat, achresult.stat) && WireUtil.equals(mgs, achresult.mgs);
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
        jceoutputstream.write(id, 0);
        jceoutputstream.write(stat, 1);
        jceoutputstream.write(mgs, 2);
    }

    @Override
    public final void readFrom(WireInputStream jceinputstream)
    {
        id = jceinputstream.read(id, 0, true);
        stat = jceinputstream.read(stat, 1, true);
        // The string is read with readString, which takes only a tag and the required flag, unlike
        // the typed read overloads used for the two shorts.
        mgs = jceinputstream.readString(2, true);
    }

    @Override
    public final void appendFields(StringBuilder sb, int level)
    {
        StructPrinter displayer = new StructPrinter(sb, level);
        displayer.print(id, "id");
        displayer.print(stat, "stat");
        displayer.print(mgs, "mgs");
    }
    
}
