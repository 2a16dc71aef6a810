/*
 * Holds a server reply made of a short rst, two lists of result records and a short
 * privateDataRst, written and read under tags 0 to 3. Both lists are decoded with AchResult as the
 * element type. The templates for them are static one-element lists that the first readFrom builds
 * and every later instance reuses. The public getters return the fields themselves, so callers see
 * the same list objects the struct holds.
 */
package com.a.report;

import com.a.c.b.StructPrinter;
import com.a.c.b.WireInputStream;
import com.a.c.b.WireOutputStream;
import com.a.c.b.WireStruct;
import com.a.c.b.WireUtil;
import java.util.ArrayList;

public final class UpdateDataSc extends WireStruct
{
    private short rst;
    private ArrayList scoreRstVector;
    private ArrayList achRstVector;
    private short privateDataRst;
    /**
     * Static templates shared by all instances. They are created lazily and never cleared.
     */
    private static ArrayList cacheScoreRstVector;
    private static ArrayList cacheAchRstVector;

    private static String className()
    {
        return "WapGame.UpdateDataSC";
    }

    public final short getRst()
    {
        return rst;
    }

    private void setRst(short stup_rst)
    {
        rst = stup_rst;
    }

    public final ArrayList getScoreRstVector()
    {
        return scoreRstVector;
    }

    private void setScoreRstVector(ArrayList aryup_scoreRstVector)
    {
        scoreRstVector = aryup_scoreRstVector;
    }

    public final ArrayList getAchRstVector()
    {
        return achRstVector;
    }

    private void setAchRstVector(ArrayList aryup_achRstVector)
    {
        achRstVector = aryup_achRstVector;
    }

    public final short getPrivateDataRst()
    {
        return privateDataRst;
    }

    private void setPrivateDataRst(short byteup_privateDataRst)
    {
        privateDataRst = byteup_privateDataRst;
    }

    /**
     * The lists start as null, not empty, so getScoreRstVector and getAchRstVector return null on
     * an instance that has not been read.
     */
    public UpdateDataSc()
    {
        rst = 0;
        scoreRstVector = null;
        achRstVector = null;
        privateDataRst = 0;
    }

    private UpdateDataSc(short stup_rst, ArrayList aryup_scoreRstVector, ArrayList aryup_achRstVector, short byteup_privateDataRst)
    {
        rst = 0;
        scoreRstVector = null;
        achRstVector = null;
        privateDataRst = 0;
        rst = stup_rst;
        scoreRstVector = aryup_scoreRstVector;
        achRstVector = aryup_achRstVector;
        privateDataRst = byteup_privateDataRst;
    }

    @Override
    public final boolean equals(Object obj)
    {
        UpdateDataSc updatedatasc = (UpdateDataSc)obj;
        return WireUtil.equals(rst, updatedatasc.rst) && WireUtil.equals(scoreRstVector, updatedatasc.scoreRstVector) && WireUtil.equals(achRstVector, updatedatasc.achRstVector) && WireUtil.equals(privateDataRst, updatedatasc.privateDataRst);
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
        jceoutputstream.write(rst, 0);
        // Each list is written as a whole value under its tag. Its element type is not checked
        // here.
        jceoutputstream.write(scoreRstVector, 1);
        jceoutputstream.write(achRstVector, 2);
        jceoutputstream.write(privateDataRst, 3);
    }

    @Override
    public final void readFrom(WireInputStream jceinputstream)
    {
        // Fields are read in the same tag order, 0 to 3, in which writeTo writes them.
        rst = jceinputstream.read(rst, 0, true);
        // a one-element template list tells the reader which element type to decode
        if (cacheScoreRstVector == null)
        {
            cacheScoreRstVector = new ArrayList();
            AchResult achresult = new AchResult();
            cacheScoreRstVector.add(achresult);
        }
        // The decoded object is cast back to ArrayList before it is stored.
        scoreRstVector = (ArrayList)jceinputstream.read(cacheScoreRstVector, 1, true);
        // Built once like the score template, again with an AchResult element, so both lists hold
        // AchResult entries.
        if (cacheAchRstVector == null)
        {
            cacheAchRstVector = new ArrayList();
            AchResult achresult = new AchResult();
            cacheAchRstVector.add(achresult);
        }
        achRstVector = (ArrayList)jceinputstream.read(cacheAchRstVector, 2, true);
        privateDataRst = jceinputstream.read(privateDataRst, 3, true);
    }

    @Override
    public final void appendFields(StringBuilder sb, int level)
    {
        // StructPrinter receives each list whole, under its field name.
        StructPrinter displayer = new StructPrinter(sb, level);
        displayer.print(rst, "rst");
        displayer.print(scoreRstVector, "scoreRstVector");
        displayer.print(achRstVector, "achRstVector");
        displayer.print(privateDataRst, "privateDataRst");
    }
}
