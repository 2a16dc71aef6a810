/*
 * Holds the same five fields as GetGamePrivateDataCS at numbers 0 to 4, plus a bugInfo string at
 * number 5, and moves them over a wire stream with writeTo and readFrom. Unlike those structs,
 * every field here has a public setter, so a caller builds an instance field by field and then
 * writes it. appendFields prints all six fields under their own names.
 */
package com.a.report;

public final class ReportBugDataCS extends com.a.c.b.WireStruct
{
    private String uin;

    private int cpId;

    private int gameId;

    private String version;

    private String gameKey;

    /**
     * Read and written last, at number 5, after the five fields it shares with the other structs
     * in this package.
     */
    private String bugInfo;

    private static String getProtocolName()
    {
        return "WapGame.ReportBugDataCS";
    }

    private String getUin()
    {
        return uin;
    }

    /**
     * Each public setter stores its argument as is; passing null replaces the "" default with
     * null.
     */
    public final void setUin(String newUin)
    {
        uin = newUin;
    }

    private int getCpId()
    {
        return cpId;
    }

    public final void setCpId(int newCpId)
    {
        cpId = newCpId;
    }

    private int getGameId()
    {
        return gameId;
    }

    public final void setGameId(int newGameId)
    {
        gameId = newGameId;
    }

    private String getVersion()
    {
        return version;
    }

    public final void setVersion(String newVersion)
    {
        version = newVersion;
    }

    private String getGameKey()
    {
        return gameKey;
    }

    public final void setGameKey(String newGameKey)
    {
        gameKey = newGameKey;
    }

    private String getBugInfo()
    {
        return bugInfo;
    }

    public final void setBugInfo(String newBugInfo)
    {
        bugInfo = newBugInfo;
    }

    /**
     * Starts all four strings at "" and both ints at 0. The repeated t = this only re-aliases this
     * instance.
     */
    public ReportBugDataCS()
    {
        ReportBugDataCS t = this;
        t.uin = "";
        t = this;
        t.cpId = 0;
        t = this;
        t.gameId = 0;
        t = this;
        t.version = "";
        t = this;
        t.gameKey = "";
        t = this;
        t.bugInfo = "";
    }

    /**
     * Assigns all six fields as passed and is reachable only from inside this class.
     */
    private ReportBugDataCS(String newUin, int newCpId, int newGameId, String newVersion, String newGameKey, String newBugInfo)
    {
        ReportBugDataCS t = this;
        t.uin = newUin;
        t = this;
        t.cpId = newCpId;
        t = this;
        t.gameId = newGameId;
        t = this;
        t.version = newVersion;
        t = this;
        t.gameKey = newGameKey;
        t = this;
        t.bugInfo = newBugInfo;
    }

    /**
     * True only when all six fields match under WireUtil.equals.
     */
    public final boolean equals(Object o)
    {
        ReportBugDataCS t = (ReportBugDataCS) o;
        if (com.a.c.b.WireUtil.equals(uin, t.uin) && com.a.c.b.WireUtil.equals(cpId, t.cpId) && com.a.c.b.WireUtil.equals(gameId, t.gameId)
                && com.a.c.b.WireUtil.equals(version, t.version) && com.a.c.b.WireUtil.equals(gameKey, t.gameKey)
                && com.a.c.b.WireUtil.equals(bugInfo, t.bugInfo))
        {
            return true;
        }
        return false;
    }

    /**
     * Returns the super.clone() result, typed as Object.
     */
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
     * bugInfo takes number 5 after the five shared fields. A new field would take 6, both here and
     * in readFrom.
     */
    public final void writeTo(com.a.c.b.WireOutputStream os)
    {
        String str = uin;
        os.write(str, 0);
        int cpId = this.cpId;
        os.write(cpId, 1);
        int gameId = this.gameId;
        os.write(gameId, 2);
        str = version;
        os.write(str, 3);
        str = gameKey;
        os.write(str, 4);
        str = bugInfo;
        os.write(str, 5);
    }

    /**
     * Ints are read by passing the current value and keeping the returned one, while strings come
     * back by number. The order is 0 to 5, the same as writeTo.
     */
    public final void readFrom(com.a.c.b.WireInputStream is)
    {
        String str;
        str = is.readString(0, true);
        uin = str;
        int t;
        t = this.cpId;
        t = is.read(t, 1, true);
        cpId = t;
        t = this.gameId;
        t = is.read(t, 2, true);
        gameId = t;
        str = is.readString(3, true);
        version = str;
        str = is.readString(4, true);
        gameKey = str;
        str = is.readString(5, true);
        bugInfo = str;
    }

    /**
     * Labels equal the field names and affect only the dump text built into sb.
     */
    public final void appendFields(StringBuilder sb, int level)
    {
        com.a.c.b.StructPrinter dp = new com.a.c.b.StructPrinter(sb, level);
        String str = uin;
        dp.print(str, "uin");
        int cpId = this.cpId;
        dp.print(cpId, "cpId");
        int gameId = this.gameId;
        dp.print(gameId, "gameId");
        str = version;
        dp.print(str, "version");
        str = gameKey;
        dp.print(str, "gameKey");
        str = bugInfo;
        dp.print(str, "bugInfo");
    }
}
