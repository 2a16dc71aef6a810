/*
 * Holds five values, uin, cpId, gameId, version and gameKey, and carries them over a wire stream.
 * writeTo emits them under field numbers 0 to 4, readFrom takes the same numbers back in the same
 * order, and appendFields prints them with labels for a dump. The public constructor starts the
 * strings at "" and the ints at 0, so a fresh object has no null fields. Outside code can change
 * only cpId and gameId before writing.
 */
package com.a.report;

public final class GetGamePrivateDataCS extends com.a.c.b.WireStruct
{
    private String uin;

    private int cpId;

    private int gameId;

    private String version;

    private String gameKey;

    private static String getProtocolName()
    {
        return "WapGame.GetGamePrivateDataCS";
    }

    private String getUin()
    {
        return uin;
    }

    /**
     * Only setCpId and setGameId are public. From outside this class, uin, version and gameKey
     * stay "" unless readFrom fills them.
     */
    private void setUin(String newUin)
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
     * Sets every field to its default. Each repeated t = this only re-aliases this object, so
     * every line still writes a field of this instance.
     */
    public GetGamePrivateDataCS()
    {
        GetGamePrivateDataCS t = this;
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
     * Stores each argument exactly as given, so a null string stays null. Being private, it can be
     * called only from inside this class.
     */
    private GetGamePrivateDataCS(String newUin, int newCpId, int newGameId, String newVersion, String newGameKey)
    {
        GetGamePrivateDataCS t = this;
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
     * The result is true only when all five pairs match under WireUtil.equals. The order of the
     * checks does not change the result.
     */
    public final boolean equals(Object o)
    {
        GetGamePrivateDataCS t = (GetGamePrivateDataCS) o;
        if (com.a.c.b.WireUtil.equals(uin, t.uin) && com.a.c.b.WireUtil.equals(cpId, t.cpId) && com.a.c.b.WireUtil.equals(gameId, t.gameId)
                && com.a.c.b.WireUtil.equals(version, t.version) && com.a.c.b.WireUtil.equals(gameKey, t.gameKey))
        {
            return true;
        }
        return false;
    }

    /**
     * Delegates to super.clone() and returns the result as Object, so callers must cast it back to
     * this class.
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
     * The numbers 0 to 4 must match readFrom field for field. If one side changes alone, values
     * read back land in the wrong fields.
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
     * Each int read takes the field's current value as its first argument, and the returned int
     * replaces the field. Strings are read by number alone, in the same 0 to 4 order as writeTo.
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
     * Builds a StructPrinter over the given builder and nesting level, then prints each field
     * under a label. The labels affect only the dump text, not the wire format.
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
