package com.a.report;

/**
 * Request named "WapGame.GetGamePrivateDataCS". Its five fields are numbered 0 to 4 in the order
 * uin, cpId, gameId, version, gameKey.
 */
public final class GetGamePrivateDataCS extends com.a.c.b.h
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
     * stay "" unless a(com.a.c.b.e) fills them.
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

    public final boolean equals(Object o)
    {
        GetGamePrivateDataCS t = (GetGamePrivateDataCS) o;
        if (com.a.c.b.i.a(uin, t.uin) && com.a.c.b.i.a(cpId, t.cpId) && com.a.c.b.i.a(gameId, t.gameId)
                && com.a.c.b.i.a(version, t.version) && com.a.c.b.i.a(gameKey, t.gameKey))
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
     * These numbers must stay equal to those in the read method below, field for field.
     */
    public final void a(com.a.c.b.g os)
    {
        String str = uin;
        os.a(str, 0);
        int cpId = this.cpId;
        os.a(cpId, 1);
        int gameId = this.gameId;
        os.a(gameId, 2);
        str = version;
        os.a(str, 3);
        str = gameKey;
        os.a(str, 4);
    }

    public final void a(com.a.c.b.e is)
    {
        String str;
        str = is.a(0, true);
        uin = str;
        int t;
        // Passes the current cpId, which is 0 on a freshly constructed object.
        t = this.cpId;
        t = is.a(t, 1, true);
        cpId = t;
        t = this.gameId;
        t = is.a(t, 2, true);
        gameId = t;
        str = is.a(3, true);
        version = str;
        str = is.a(4, true);
        gameKey = str;
    }

    /**
     * Labels equal the field names, so each line of dumped text maps directly to a field.
     */
    public final void a(StringBuilder sb, int level)
    {
        com.a.c.b.c dp = new com.a.c.b.c(sb, level);
        String str = uin;
        dp.a(str, "uin");
        int cpId = this.cpId;
        dp.a(cpId, "cpId");
        int gameId = this.gameId;
        dp.a(gameId, "gameId");
        str = version;
        dp.a(str, "version");
        str = gameKey;
        dp.a(str, "gameKey");
    }
}
