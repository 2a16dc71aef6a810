/*
 * Describes one report of a player's location for a game: five identifying fields plus a nested
 * GpsInfo struct. Setters fill the fields, writeTo encodes them under numbers 0 to 5, and readFrom
 * decodes the same numbers. For the nested struct, readFrom hands the stream a static GpsInfo
 * shared by all instances. Unlike the string fields, gpsInfo starts as null, and clone copies only
 * its reference, so a clone and its source refer to one GpsInfo object.
 */
package com.a.report;

/**
 * 上报玩家位置信息请求
 */

public final class ReportPlayerGpsCS extends com.a.c.b.WireStruct
{
    /**
     * 用户id
     */
    private String uin;

    /**
     * cp id
     */
    private int cpId;

    /**
     * 游戏id
     */
    private int gameId;

    /**
     * 版本
     */
    private String version;

    private String gameKey;

    /**
     * gps信息
     */
    private GpsInfo gpsInfo;

    private static String getCommandName()
    {
        return "WapGame.ReportPlayerGpsCS";
    }

    private String getUin()
    {
        return uin;
    }

    public final void setUin(String s)
    {
        uin = s;
    }

    private int getCpId()
    {
        return cpId;
    }

    public final void setCpId(int i)
    {
        cpId = i;
    }

    private int getGameId()
    {
        return gameId;
    }

    public final void setGameId(int i)
    {
        gameId = i;
    }

    private String getVersion()
    {
        return version;
    }

    public final void setVersion(String s)
    {
        version = s;
    }

    private String getGameKey()
    {
        return gameKey;
    }

    public final void setGameKey(String s)
    {
        gameKey = s;
    }

    private GpsInfo getGpsInfo()
    {
        return gpsInfo;
    }

    public final void setGpsInfo(GpsInfo location)
    {
        gpsInfo = location;
    }

    /**
     * Strings start empty and ints at zero, but gpsInfo stays null until setGpsInfo or readFrom
     * assigns it.
     */
    public ReportPlayerGpsCS()
    {
        uin = "";
        cpId = 0;
        gameId = 0;
        version = "";
        gameKey = "";
        gpsInfo = null;
    }

    /**
     * Arguments map in order to uin, cpId, gameId, version, gameKey and gpsInfo after the defaults
     * are written; the GpsInfo is stored as given.
     */
    private ReportPlayerGpsCS(String s, int i, int j, String s1, String s2,
                              GpsInfo location)
    {
        uin = "";
        cpId = 0;
        gameId = 0;
        version = "";
        gameKey = "";
        gpsInfo = null;
        uin = s;
        cpId = i;
        gameId = j;
        version = s1;
        gameKey = s2;
        gpsInfo = location;
    }

    @Override
    public final boolean equals(Object obj1)
    {
        // Compares the six fields in order, gpsInfo included through WireUtil.equals, and returns
        // true only if all of them match.
        com.a.report.ReportPlayerGpsCS other = (com.a.report.ReportPlayerGpsCS) obj1;
        if (com.a.c.b.WireUtil.equals(uin, other.uin) && com.a.c.b.WireUtil.equals(cpId, other.cpId) && com.a.c.b.WireUtil.equals(gameId, other.gameId) && com.a.c.b.WireUtil.equals(version, other.version) && com.a.c.b.WireUtil.equals(gameKey, other.gameKey) && com.a.c.b.WireUtil.equals(gpsInfo, other.gpsInfo))
            return true;
        else
            return false;
    }

    /**
     * A shallow copy: the new object holds the same gpsInfo reference as the source, while the
     * String and int fields cannot change.
     */
    @Override
    public final Object clone()
    {
        Object obj1 = null;
        try
        {
            obj1 = super.clone();
        }
        catch (CloneNotSupportedException cloneNotSupportedException)
        {
            assert false;
        }
        return obj1;
    }

    @Override
    public final void writeTo(com.a.c.b.WireOutputStream jceostream)
    {
        // Numbers 0 to 5 must match readFrom field for field.
        jceostream.write(uin, 0);
        jceostream.write(cpId, 1);
        jceostream.write(gameId, 2);
        jceostream.write(version, 3);
        jceostream.write(gameKey, 4);
        jceostream.write(gpsInfo, 5);
    }

    /**
     * One prototype for every instance; readFrom creates it on first use and passes it to the
     * stream, and the decoded result is what gpsInfo keeps.
     */
    private static GpsInfo cache_gpsInfo;

    @Override
    public final void readFrom(com.a.c.b.WireInputStream jcei)
    {
        uin = jcei.readString(0, true);
        cpId = jcei.read(cpId, 1, true);
        gameId = jcei.read(gameId, 2, true);
        version = jcei.readString(3, true);
        gameKey = jcei.readString(4, true);
        // The first readFrom builds the prototype and later calls reuse it, so it is created at
        // most once per loaded class in the normal single-threaded case.
        if (cache_gpsInfo == null)
        {
            cache_gpsInfo = new GpsInfo();
        }
        // gpsInfo is read as a struct, unlike the other fields; the result is cast to GpsInfo.
        gpsInfo = (GpsInfo) jcei.read(cache_gpsInfo, 5, true);
    }

    @Override
    public final void appendFields(StringBuilder stringbuilder, int i)
    {
        // Prints the five plain fields and then the nested gpsInfo by name, in wire order.
        com.a.c.b.StructPrinter jceformatter = new com.a.c.b.StructPrinter(stringbuilder, i);
        jceformatter.print(uin, "uin");
        jceformatter.print(cpId, "cpId");
        jceformatter.print(gameId, "gameId");
        jceformatter.print(version, "version");
        jceformatter.print(gameKey, "gameKey");
        jceformatter.print(gpsInfo, "gpsInfo");
    }

}
