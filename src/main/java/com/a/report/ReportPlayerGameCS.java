/*
 * Describes one report that a player is playing a game, as six fields that move through a numbered
 * wire stream. The sender fills the fields through the public setters, and writeTo encodes them
 * under numbers 0 to 5. A receiver's readFrom reads the same numbers back in the same order,
 * passing true as the last argument for every field. appendFields prints the same six fields by
 * name, and equals and clone work on the whole set at once.
 */
package com.a.report;

/**
 * 上报玩家游玩游戏请求
 */


public final class ReportPlayerGameCS extends com.a.c.b.WireStruct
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
     * 设备号
     */
    private String deviceId;

    /**
     * Returns a constant name string; it is static, so no instance state affects the result.
     */
    private static String getCommandName()
    {
        return "WapGame.ReportPlayerGameCS";
    }

    private String getUin()
    {
        return uin;
    }

    public final void setUin(String qq)
    {
        uin = qq;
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
     * Starts strings as empty text and ints as zero, so every field has a value before any setter
     * is called.
     */
    public ReportPlayerGameCS()
    {
        uin = "";
        cpId = 0;
        gameId = 0;
        version = "";
        gameKey = "";
        deviceId = "";
    }

    /**
     * Sets the defaults first and then the arguments, in field order uin, cpId, gameId, version,
     * gameKey, deviceId; the result matches calling each setter once.
     */
    private ReportPlayerGameCS(String qq, int i, int j, String s, String s1, String s2)
    {
        uin = "";
        cpId = 0;
        gameId = 0;
        version = "";
        gameKey = "";
        deviceId = "";
        uin = qq;
        cpId = i;
        gameId = j;
        version = s;
        gameKey = s1;
        deviceId = s2;
    }

    /**
     * True only when all six fields match under WireUtil.equals; the short-circuit && stops at the
     * first field that differs.
     */
    @Override
    public final boolean equals(Object obj1)
    {
        com.a.report.ReportPlayerGameCS other = (com.a.report.ReportPlayerGameCS) obj1;
        if (com.a.c.b.WireUtil.equals(uin, other.uin) && com.a.c.b.WireUtil.equals(cpId, other.cpId) && com.a.c.b.WireUtil.equals(gameId, other.gameId) && com.a.c.b.WireUtil.equals(version, other.version) && com.a.c.b.WireUtil.equals(gameKey, other.gameKey) && com.a.c.b.WireUtil.equals(deviceId, other.deviceId))
            return true;
        else
            return false;
    }

    /**
     * Object.clone copies each field as is, and since every field here is a String or an int the
     * copy shares nothing that can change; if cloning fails the assertion trips, or null is
     * returned when assertions are off.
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
        // Each field keeps the same number here and in readFrom; change both together or
        // neither.
        jceostream.write(uin, 0);
        jceostream.write(cpId, 1);
        jceostream.write(gameId, 2);
        jceostream.write(version, 3);
        jceostream.write(gameKey, 4);
        jceostream.write(deviceId, 5);
    }

    /**
     * Overwrites all six fields in the same order and by the same numbers as writeTo; for cpId and
     * gameId the current value is passed in, so its int type picks the matching read.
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

    /**
     * Prints through a StructPrinter bound to the caller's builder and indent i, one line per
     * field name in wire order.
     */
    @Override
    public final void appendFields(StringBuilder stringbuilder, int i)
    {
        com.a.c.b.StructPrinter jceformatter = new com.a.c.b.StructPrinter(stringbuilder, i);
        jceformatter.print(uin, "uin");
        jceformatter.print(cpId, "cpId");
        jceformatter.print(gameId, "gameId");
        jceformatter.print(version, "version");
        jceformatter.print(gameKey, "gameKey");
        jceformatter.print(deviceId, "deviceId");
    }

}
