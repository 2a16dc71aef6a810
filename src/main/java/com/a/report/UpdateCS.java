/*
 * Describes an update request with the same six fields, types and numbers 0 to 5 as
 * ReportPlayerGameCS; only the command name string differs. Setters fill uin, cpId, gameId,
 * version, gameKey and deviceId, and writeTo encodes them in that order. readFrom reads them back
 * by the same numbers, passing true as the last argument for each. Because every field is a String
 * or an int, a clone shares nothing that can change.
 */
package com.a.report;

/**
 * 更新请求
 */

public final class UpdateCS extends com.a.c.b.WireStruct
{
    /**
     * 用户id
     */
    private String uin;

    private int cpId;

    private int gameId;

    /**
     * 版本
     */
    private String version;

    private String gameKey;

    /**
     * 设备号
     */
    private String deviceId;

    private static String getCommandName()
    {
        return "WapGame.UpdateCS";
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

    private String getDeviceId()
    {
        return deviceId;
    }

    public final void setDeviceId(String s)
    {
        deviceId = s;
    }

    /**
     * Empty strings and zero ints give every field a value before any setter runs.
     */
    public UpdateCS()
    {
        uin = "";
        cpId = 0;
        gameId = 0;
        version = "";
        gameKey = "";
        deviceId = "";
    }

    /**
     * Arguments map in order to uin, cpId, gameId, version, gameKey and deviceId after the
     * defaults are set.
     */
    private UpdateCS(String s, int i, int j, String s1, String s2, String s3)
    {
        uin = "";
        cpId = 0;
        gameId = 0;
        version = "";
        gameKey = "";
        deviceId = "";
        uin = s;
        cpId = i;
        gameId = j;
        version = s1;
        gameKey = s2;
        deviceId = s3;
    }

    @Override
    public final boolean equals(Object obj1)
    {
        com.a.report.UpdateCS other = (com.a.report.UpdateCS) obj1;
        // All six fields must match for true; evaluation stops at the first difference.
        if (com.a.c.b.WireUtil.equals(uin, other.uin) && com.a.c.b.WireUtil.equals(cpId, other.cpId) && com.a.c.b.WireUtil.equals(gameId, other.gameId) && com.a.c.b.WireUtil.equals(version, other.version) && com.a.c.b.WireUtil.equals(gameKey, other.gameKey) && com.a.c.b.WireUtil.equals(deviceId, other.deviceId))
            return true;
        else
            return false;
    }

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
        jceostream.write(deviceId, 5);
    }

    /**
     * Replaces every field from the stream using writeTo's numbers; cpId and gameId pass their
     * current values to pick the int read.
     */
    @Override
    public final void readFrom(com.a.c.b.WireInputStream jcei)
    {
        uin = jcei.readString(0, true);
        cpId = jcei.read(cpId, 1, true);
        gameId = jcei.read(gameId, 2, true);
        version = jcei.readString(3, true);
        gameKey = jcei.readString(4, true);
        deviceId = jcei.readString(5, true);
    }

    @Override
    public final void appendFields(StringBuilder stringbuilder, int i)
    {
        // Prints the six fields by name through a StructPrinter over the caller's builder and
        // indent i.
        com.a.c.b.StructPrinter jceformatter = new com.a.c.b.StructPrinter(stringbuilder, i);
        jceformatter.print(uin, "uin");
        jceformatter.print(cpId, "cpId");
        jceformatter.print(gameId, "gameId");
        jceformatter.print(version, "version");
        jceformatter.print(gameKey, "gameKey");
        jceformatter.print(deviceId, "deviceId");
    }

}
