/*
 * Carries a status int, two lists of struct entries and four channel strings over a wire stream as
 * field numbers 0 to 6. On its first call, readFrom builds one static prototype list per list
 * field and passes it to the stream when reading fields 1 and 2. Each prototype holds a single
 * fresh MobileSMInfo or UnicomSMInfo. writeTo passes the lists exactly as held, and appendFields
 * prints every field with a label. After the public constructor both lists are null while the four
 * strings are "".
 */
package com.a.report;

import java.util.ArrayList;

public final class GetSMSDataSC extends com.a.c.b.WireStruct
{
    private int status;

    /**
     * Raw list. The prototype used to read it holds a MobileSMInfo, and the unicom list's
     * prototype holds an UnicomSMInfo. Both lists stay null until readFrom runs.
     */
    private ArrayList mobileSMInfo;

    private ArrayList unicomSMInfo;

    /**
     * The four channel strings sit at numbers 3 to 6. appendFields prints them under labels that
     * differ from these field names.
     */
    private String levelChannelId;

    private String level2ChannelId;

    private String insideChannelId;

    private String channelNumber;

    // Sample lists with one element each, telling the decoder which struct type the lists hold
    private static ArrayList mobileSmInfoPrototype;

    private static ArrayList unicomSmInfoPrototype;

    private static String getProtocolName()
    {
        return "WapGame.GetSMSDataSC";
    }

    private int getStatus()
    {
        return status;
    }

    private void setStatus(int newStatus)
    {
        status = newStatus;
    }

    private ArrayList getMobileSMInfo()
    {
        return mobileSMInfo;
    }

    private void setMobileSMInfo(ArrayList newMobileSMInfo)
    {
        mobileSMInfo = newMobileSMInfo;
    }

    private ArrayList getUnicomSMInfo()
    {
        return unicomSMInfo;
    }

    private void setUnicomSMInfo(ArrayList newUnicomSMInfo)
    {
        unicomSMInfo = newUnicomSMInfo;
    }

    private String getLevelChannelId()
    {
        return levelChannelId;
    }

    private void setLevelChannelId(String newLevelChannelId)
    {
        levelChannelId = newLevelChannelId;
    }

    private String getLevel2ChannelId()
    {
        return level2ChannelId;
    }

    private void setLevel2ChannelId(String newLevel2ChannelId)
    {
        level2ChannelId = newLevel2ChannelId;
    }

    private String getInsideChannelId()
    {
        return insideChannelId;
    }

    private void setInsideChannelId(String newInsideChannelId)
    {
        insideChannelId = newInsideChannelId;
    }

    private String getChannelNumber()
    {
        return channelNumber;
    }

    private void setChannelNumber(String newChannelNumber)
    {
        channelNumber = newChannelNumber;
    }

    /**
     * Both lists start null and get values only from readFrom or the private constructor. The
     * strings start at "".
     */
    public GetSMSDataSC()
    {
        GetSMSDataSC t = this;
        t.status = 0;
        t = this;
        t.mobileSMInfo = null;
        t = this;
        t.unicomSMInfo = null;
        t = this;
        t.levelChannelId = "";
        t = this;
        t.level2ChannelId = "";
        t = this;
        t.insideChannelId = "";
        t = this;
        t.channelNumber = "";
    }

    /**
     * Stores the list references and strings exactly as passed.
     */
    private GetSMSDataSC(int newStatus, ArrayList newMobileSMInfo, ArrayList newUnicomSMInfo, String newLevelChannelId, String newLevel2ChannelId, String newInsideChannelId, String newChannelNumber)
    {
        GetSMSDataSC t = this;
        t.status = newStatus;
        t = this;
        t.mobileSMInfo = newMobileSMInfo;
        t = this;
        t.unicomSMInfo = newUnicomSMInfo;
        t = this;
        t.levelChannelId = newLevelChannelId;
        t = this;
        t.level2ChannelId = newLevel2ChannelId;
        t = this;
        t.insideChannelId = newInsideChannelId;
        t = this;
        t.channelNumber = newChannelNumber;
    }

    /**
     * The lists are compared as whole objects through WireUtil.equals, along with status and the
     * four strings.
     */
    public final boolean equals(Object o)
    {
        GetSMSDataSC t = (GetSMSDataSC) o;
        if (com.a.c.b.WireUtil.equals(status, t.status) && com.a.c.b.WireUtil.equals(mobileSMInfo, t.mobileSMInfo)
                && com.a.c.b.WireUtil.equals(unicomSMInfo, t.unicomSMInfo) && com.a.c.b.WireUtil.equals(levelChannelId, t.levelChannelId)
                && com.a.c.b.WireUtil.equals(level2ChannelId, t.level2ChannelId) && com.a.c.b.WireUtil.equals(insideChannelId, t.insideChannelId)
                && com.a.c.b.WireUtil.equals(channelNumber, t.channelNumber))
        {
            return true;
        }
        return false;
    }

    public final Object clone()
    {
        Object t = null;
        try
        {
            t = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return t;
    }

    /**
     * Fields 1 and 2 are written as whole lists, null if readFrom has not run. The four strings
     * then take numbers 3 to 6.
     */
    public final void writeTo(com.a.c.b.WireOutputStream os)
    {
        int status = this.status;
        os.write(status, 0);
        ArrayList str = mobileSMInfo;
        os.write(str, 1);
        str = unicomSMInfo;
        os.write(str, 2);
        String str2 = levelChannelId;
        os.write(str2, 3);
        str2 = level2ChannelId;
        os.write(str2, 4);
        str2 = insideChannelId;
        os.write(str2, 5);
        str2 = channelNumber;
        os.write(str2, 6);
    }

    /**
     * status is read first by passing its current value and keeping the returned one.
     */
    public final void readFrom(com.a.c.b.WireInputStream is)
    {
        int t;
        t = this.status;
        t = is.read(t, 0, true);
        status = t;
        // The prototype is built only once and kept in a static field. Every later readFrom, on
        // any instance, reuses the same one-element list.
        if (mobileSmInfoPrototype == null)
        {
            mobileSmInfoPrototype = new ArrayList();
            MobileSMInfo mobileInfo = new MobileSMInfo();
            mobileSmInfoPrototype.add(mobileInfo);
        }
        // The stream returns Object, so the result is cast to ArrayList. It replaces the previous
        // list outright rather than being merged into it.
        ArrayList list = (ArrayList) is.read(mobileSmInfoPrototype, 1, true);
        mobileSMInfo = list;
        // The unicom list uses its own prototype, so each list field names its own element type.
        if (unicomSmInfoPrototype == null)
        {
            unicomSmInfoPrototype = new ArrayList();
            UnicomSMInfo unicomInfo = new UnicomSMInfo();
            unicomSmInfoPrototype.add(unicomInfo);
        }
        list = (ArrayList) is.read(unicomSmInfoPrototype, 2, true);
        unicomSMInfo = list;
        String str;
        // The channel strings follow at numbers 3 to 6, in the same order as writeTo.
        str = is.readString(3, true);
        levelChannelId = str;
        str = is.readString(4, true);
        level2ChannelId = str;
        str = is.readString(5, true);
        insideChannelId = str;
        str = is.readString(6, true);
        channelNumber = str;
    }

    /**
     * Labels here differ from the field names; for example, levelChannelId prints as
     * levelChannelID. Editing them changes only the dump text.
     */
    public final void appendFields(StringBuilder sb, int level)
    {
        com.a.c.b.StructPrinter dp = new com.a.c.b.StructPrinter(sb, level);
        int status = this.status;
        dp.print(status, "status");
        ArrayList str = mobileSMInfo;
        dp.print(str, "mobileSMInfo");
        str = unicomSMInfo;
        dp.print(str, "unicomSMInfo");
        String str2 = levelChannelId;
        dp.print(str2, "levelChannelID");
        str2 = level2ChannelId;
        dp.print(str2, "leve2ChannelID");
        str2 = insideChannelId;
        dp.print(str2, "insideChannelID");
        str2 = channelNumber;
        dp.print(str2, "channelNumber");
    }
}
