/*
 * Describes an update carrying a player's score and achievement lists along with identity fields,
 * private data text and a GpsInfo, as nine fields numbered 0 to 8. Setters fill the fields,
 * writeTo encodes them in declaration order, and readFrom decodes the same numbers. For the two
 * lists and the GpsInfo, readFrom hands the stream static prototypes shared by all instances: a
 * list holding one ScoreInfo, a list holding one AchInfo, and an empty GpsInfo. Both lists and
 * gpsInfo start as null, and clone copies only their references, so a clone shares them with its
 * source.
 */
package com.a.report;

import java.util.ArrayList;

/**
 * 更新用户游戏分数数据以及成就记录数据
 */
public final class UpdateDataCS extends com.a.c.b.WireStruct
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
     * 分数数组
     */
    private ArrayList scoreVector;

    /**
     * 成就数组
     */
    private ArrayList achVector;

    /**
     * 私有数据
     */
    private String privateData;

    /**
     * gps信息
     */
    private GpsInfo gpsInfo;

    private static String getCommandName()
    {
        return "WapGame.UpdateDataCS";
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

    private ArrayList getScoreVector()
    {
        return scoreVector;
    }

    public final void setScoreVector(ArrayList vector)
    {
        scoreVector = vector;
    }

    private ArrayList getAchVector()
    {
        return achVector;
    }

    public final void setAchVector(ArrayList vector)
    {
        achVector = vector;
    }

    private String getPrivateData()
    {
        return privateData;
    }

    public final void setPrivateData(String s)
    {
        privateData = s;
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
     * Strings start empty and ints at zero, while scoreVector, achVector and gpsInfo stay null
     * until a setter or readFrom assigns them.
     */
    public UpdateDataCS()
    {
        uin = "";
        cpId = 0;
        gameId = 0;
        version = "";
        gameKey = "";
        scoreVector = null;
        achVector = null;
        privateData = "";
        gpsInfo = null;
    }

    /**
     * Arguments follow field order; both lists and the GpsInfo are stored as given, not copied, so
     * later changes to a passed list show in this request.
     */
    private UpdateDataCS(String s, int i, int j, String s1, String s2, ArrayList vector, ArrayList vector1, String s3,
                         GpsInfo location)
    {
        uin = "";
        cpId = 0;
        gameId = 0;
        version = "";
        gameKey = "";
        scoreVector = null;
        achVector = null;
        privateData = "";
        gpsInfo = null;
        uin = s;
        cpId = i;
        gameId = j;
        version = s1;
        gameKey = s2;
        scoreVector = vector;
        achVector = vector1;
        privateData = s3;
        gpsInfo = location;
    }

    @Override
    public final boolean equals(Object obj1)
    {
        com.a.report.UpdateDataCS other = (com.a.report.UpdateDataCS) obj1;
        // Compares all nine fields in declaration order through WireUtil.equals, the two lists and
        // gpsInfo included; how lists are compared is left to WireUtil.
        if (com.a.c.b.WireUtil.equals(uin, other.uin) && com.a.c.b.WireUtil.equals(cpId, other.cpId) && com.a.c.b.WireUtil.equals(gameId, other.gameId) && com.a.c.b.WireUtil.equals(version, other.version) && com.a.c.b.WireUtil.equals(gameKey, other.gameKey) && com.a.c.b.WireUtil.equals(scoreVector, other.scoreVector) && com.a.c.b.WireUtil.equals(achVector, other.achVector) && com.a.c.b.WireUtil.equals(privateData, other.privateData) && com.a.c.b.WireUtil.equals(gpsInfo, other.gpsInfo))
            return true;
        else
            return false;
    }

    /**
     * Shallow copy: strings and ints cannot change, but both lists and gpsInfo are the very same
     * objects in the clone and the source.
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
        // Numbers run 0 to 8 in declaration order and must match readFrom.
        jceostream.write(uin, 0);
        jceostream.write(cpId, 1);
        jceostream.write(gameId, 2);
        jceostream.write(version, 3);
        jceostream.write(gameKey, 4);
        jceostream.write(scoreVector, 5);
        jceostream.write(achVector, 6);
        jceostream.write(privateData, 7);
        jceostream.write(gpsInfo, 8);
    }

    /**
     * Prototype list for number 5, built once with a single ScoreInfo that gives the element type.
     */
    private static ArrayList cache_scoreVector;

    /**
     * Prototype list for number 6, holding one AchInfo as its element type.
     */
    private static ArrayList cache_achVector;

    /**
     * Prototype for number 8, separate from the static one in ReportPlayerGpsCS.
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
        // Each prototype is built lazily on the first readFrom and reused after that; the
        // prototypes are only passed to read, and the decoded results are what the fields keep.
        if (cache_scoreVector == null)
        {
            cache_scoreVector = new ArrayList();
            ScoreInfo cache_element0 = new ScoreInfo();
            cache_scoreVector.add(cache_element0);
        }
        // The result is cast to a raw ArrayList, so nothing checks at compile time that its
        // elements are ScoreInfo.
        scoreVector = (ArrayList) jcei.read(cache_scoreVector, 5, true);
        if (cache_achVector == null)
        {
            cache_achVector = new ArrayList();
            AchInfo cache_element1 = new AchInfo();
            cache_achVector.add(cache_element1);
        }
        // Same pattern for achievements: the AchInfo prototype list goes in and the decoded list
        // is kept.
        achVector = (ArrayList) jcei.read(cache_achVector, 6, true);
        privateData = jcei.readString(7, true);
        if (cache_gpsInfo == null)
        {
            cache_gpsInfo = new GpsInfo();
        }
        // gpsInfo is read as a struct under number 8, as in ReportPlayerGpsCS under number 5.
        gpsInfo = (GpsInfo) jcei.read(cache_gpsInfo, 8, true);
    }

    @Override
    public final void appendFields(StringBuilder stringbuilder, int i)
    {
        // Prints all nine fields by name in wire order, the lists and the nested GpsInfo included.
        com.a.c.b.StructPrinter jceformatter = new com.a.c.b.StructPrinter(stringbuilder, i);
        jceformatter.print(uin, "uin");
        jceformatter.print(cpId, "cpId");
        jceformatter.print(gameId, "gameId");
        jceformatter.print(version, "version");
        jceformatter.print(gameKey, "gameKey");
        jceformatter.print(scoreVector, "scoreVector");
        jceformatter.print(achVector, "achVector");
        jceformatter.print(privateData, "privateData");
        jceformatter.print(gpsInfo, "gpsInfo");
    }

}
