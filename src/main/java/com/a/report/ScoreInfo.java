/*
 * Holds a score entry made of a short tag, an int score and an int getTime. writeTo serializes
 * them under wire tags 0, 1 and 2 in that order, and readFrom reads them back the same way. The
 * field named tag is data, not a wire tag number. All getters and setters are private, so values
 * enter only through the public constructors or readFrom and leave through writeTo or
 * appendFields.
 */
package com.a.report;

import com.a.c.b.StructPrinter;
import com.a.c.b.WireInputStream;
import com.a.c.b.WireOutputStream;
import com.a.c.b.WireStruct;
import com.a.c.b.WireUtil;

public final class ScoreInfo extends WireStruct
{

    private short tag;
    private int score;
    private int getTime;

    private static String className()
    {
        return "WapGame.CScoreInfo";
    }

    private short getTag()
    {
        return tag;
    }

    private void setTag(short siTag)
    {
        tag = siTag;
    }

    private int getScore()
    {
        return score;
    }

    private void setScore(int iScore)
    {
        score = iScore;
    }

    private int getGetTime()
    {
        return getTime;
    }

    private void setGetTime(int iGetTime)
    {
        getTime = iGetTime;
    }

    public ScoreInfo()
    {
        tag = 0;
        score = 0;
        getTime = 0;
    }

    /**
     * Zeroes each field and then overwrites it, so the three arguments map directly onto tags 0, 1
     * and 2.
     */
    public ScoreInfo(short siTag, int iScore, int iGetTime)
    {
        tag = 0;
        score = 0;
        getTime = 0;
        tag = siTag;
        score = iScore;
        getTime = iGetTime;
    }

    @Override
    public final boolean equals(Object obj)
    {
        ScoreInfo scoreinfo = (ScoreInfo)obj;
        return WireUtil.equals(tag, scoreinfo.tag) && WireUtil.equals(score, scoreinfo.score) && WireUtil.equals(getTime, scoreinfo.getTime);
    }

    /**
     * Returns super.clone(). With assertions disabled, a CloneNotSupportedException leaves null as
     * the result.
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
        jceoutputstream.write(tag, 0);
        jceoutputstream.write(score, 1);
        jceoutputstream.write(getTime, 2);
    }

    @Override
    public final void readFrom(WireInputStream jceinputstream)
    {
        tag = jceinputstream.read(tag, 0, true);
        score = jceinputstream.read(score, 1, true);
        getTime = jceinputstream.read(getTime, 2, true);
    }

    /**
     * Prints each field with its name at the given nesting level through StructPrinter, in tag
     * order.
     */
    @Override
    public final void appendFields(StringBuilder sb, int level)
    {
        StructPrinter displayer = new StructPrinter(sb, level);
        displayer.print(tag, "tag");
        displayer.print(score, "score");
        displayer.print(getTime, "getTime");
    }
}
