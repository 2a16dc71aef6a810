/*
 * Holds uin, cpId, gameId, version and gameKey and carries them over a wire stream as field
 * numbers 0 to 4. writeTo and readFrom take the fields in the same order, and appendFields prints
 * them under labels. The field layout matches GetGamePrivateDataCS number for number. With no
 * public setter, outside code can only write out the defaults or values that readFrom filled in.
 */
package com.a.report;

public final class GetSMSDataCS extends com.a.c.b.WireStruct
{
    private String uin;

    private int cpId;

    private int gameId;

    private String version;

    private String gameKey;

    private static String getProtocolName()
    {
        return "WapGame.GetSMSDataCS";
    }

    private String getUin()
    {
        return uin;
    }

    /**
     * Every setter here is private. Outside code therefore sees either the defaults ("" and 0) or
     * values filled in by readFrom.
     */
    private void setUin(String newUin)
    {
        uin = newUin;
    }

    private int getCpId()
    {
        return cpId;
    }

    private void setCpId(int newCpId)
    {
        cpId = newCpId;
    }

    private int getGameId()
    {
        return gameId;
    }

    private void setGameId(int newGameId)
    {
        gameId = newGameId;
    }

    private String getVersion()
    {
        return version;
    }

    private void setVersion(String newVersion)
    {
        version = newVersion;
    }

    private String getGameKey()
    {
        return gameKey;
    }

    private void setGameKey(String newGameKey)
    {
        gameKey = newGameKey;
    }

    /**
     * Starts the strings at "" and the ints at 0. Each t = this merely re-aliases this instance
     * before the next assignment.
     */
    public GetSMSDataCS()
    {
        GetSMSDataCS t = this;
        t.uin = "";
        t = this;
        t.cpId = 0;
        t = this;
        t.gameId = 0;
        t = this;
        t.version = "";
        t = this;
        t.gameKey = "";
    }

    /**
     * Assigns the five arguments as given, so null strings are kept. Only code in this class can
     * call it.
     */
    private GetSMSDataCS(String newUin, int newCpId, int newGameId, String newVersion, String newGameKey)
    {
        GetSMSDataCS t = this;
        t.uin = newUin;
        t = this;
        t.cpId = newCpId;
        t = this;
        t.gameId = newGameId;
        t = this;
        t.version = newVersion;
        t = this;
        t.gameKey = newGameKey;
    }

    /**
     * Matches only when every one of the five fields is equal under WireUtil.equals.
     */
    public final boolean equals(Object o)
    {
        GetSMSDataCS t = (GetSMSDataCS) o;
        if (com.a.c.b.WireUtil.equals(uin, t.uin) && com.a.c.b.WireUtil.equals(cpId, t.cpId) && com.a.c.b.WireUtil.equals(gameId, t.gameId)
                && com.a.c.b.WireUtil.equals(version, t.version) && com.a.c.b.WireUtil.equals(gameKey, t.gameKey))
        {
            return true;
        }
        return false;
    }

    /**
     * Returns whatever super.clone() produces, typed as Object.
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
     * Fields go out in number order 0 to 4. Any new field needs the next free number, 5, here and
     * in readFrom alike.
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
    }

    /**
     * Ints are read by passing the current field value and storing the returned value. Strings
     * come back by number, in the same order as writeTo.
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
    }

    /**
     * The labels match the field names and are used only for the printed dump.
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
    }
}
