package com.a.report;

import com.a.c.b.c;
import com.a.c.b.e;
import com.a.c.b.g;
import com.a.c.b.h;
import com.a.c.b.i;

/**
 * Three required fields: short tag, int score and int getTime, under tags 0, 1 and 2. The field
 * named tag is plain data and has no bearing on those tag numbers.
 */
public final class ScoreInfo extends h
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
     * The only public way to fill an instance, since every accessor is private.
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
        return i.a(tag, scoreinfo.tag) && i.a(score, scoreinfo.score) && i.a(getTime, scoreinfo.getTime);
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
     * Keep this order and these tag numbers in step with the reading method below; a field moved
     * here must move there too.
     */
    @Override
    public final void a(g jceoutputstream)
    {
        jceoutputstream.a(tag, 0);
        jceoutputstream.a(score, 1);
        jceoutputstream.a(getTime, 2);
    }

    @Override
    public final void a(e jceinputstream)
    {
        tag = jceinputstream.a(tag, 0, true);
        score = jceinputstream.a(score, 1, true);
        getTime = jceinputstream.a(getTime, 2, true);
    }

    @Override
    public final void a(StringBuilder sb, int level)
    {
        c displayer = new c(sb, level);
        displayer.a(tag, "tag");
        displayer.a(score, "score");
        displayer.a(getTime, "getTime");
    }
}
