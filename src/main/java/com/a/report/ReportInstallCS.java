/*
 * Request struct reporting an install with six fields: uin, cp id, game id, version, game key and
 * device id, tagged 0 to 5 in that order. writeTo, readFrom and appendFields all walk the fields
 * in this tag order, so a change to any tag or field type must be made in all three together.
 * Public setters fill the struct before it is written. The no-argument constructor gives empty
 * strings and zero ints, so no field starts out null.
 */
package com.a.report;

import com.a.c.b.StructPrinter;
import com.a.c.b.WireInputStream;
import com.a.c.b.WireOutputStream;
import com.a.c.b.WireStruct;
import com.a.c.b.WireUtil;

public final class ReportInstallCS extends WireStruct {
    @Override
    public final boolean equals(Object obj) {
        // The cast is unchecked. Two instances are equal only when all six fields match.
        ReportInstallCS other = (ReportInstallCS) obj;
        return WireUtil.equals(uin, other.uin) && WireUtil.equals(cpId, other.cpId)
                && WireUtil.equals(gameId, other.gameId) && WireUtil.equals(version, other.version)
                && WireUtil.equals(gameKey, other.gameKey) && WireUtil.equals(deviceId, other.deviceId);
    }

    @Override
    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    // 覆盖实现序列化机制
    @Override
    public final void writeTo(WireOutputStream _os) {
        // Each tag here must match the tag used in readFrom; for example, gameId is tag 2 in both
        // places.
        _os.write(uin, 0);
        _os.write(cpId, 1);
        _os.write(gameId, 2);
        _os.write(version, 3);
        _os.write(gameKey, 4);
        _os.write(deviceId, 5);
    }

    // 覆盖实现反序列化机制
    @Override
    public final void readFrom(WireInputStream _is) {
        // String fields use readString, and the two int fields pass their current value to read.
        // Every call passes true as its third argument.
        uin = _is.readString(0, true);
        cpId = _is.read(cpId, 1, true);
        gameId = _is.read(gameId, 2, true);
        version = _is.readString(3, true);
        gameKey = _is.readString(4, true);
        deviceId = _is.readString(5, true);
    }

    // 覆盖实现打印对象描述
    @Override
    public final void appendFields(StringBuilder _os, int _level) {
        // Fields are printed in tag order, each labelled with its field name.
        StructPrinter _ds = new StructPrinter(_os, _level);
        _ds.print(uin, "uin");
        _ds.print(cpId, "cpId");
        _ds.print(gameId, "gameId");
        _ds.print(version, "version");
        _ds.print(gameKey, "gameKey");
        _ds.print(deviceId, "deviceId");
    }

    // 游戏密钥
    private String gameKey;
    // 设备ID
    private String deviceId;
    // uin
    private String uin;
    // 游戏 ID
    private int gameId;
    // 游戏的 CPID
    private int cpId;
    // 游戏的版本
    private String version;
    
    private static String getServiceName() {
        return "WapGame.ReportInstallCS";
    }

    private String getUin() {
        return uin;
    }

    public final void setUin(String uin) {
        this.uin = uin;
    }

    private int getCpId() {
        return cpId;
    }

    public final void setCpId(int cpId) {
        this.cpId = cpId;
    }

    private int getGameId() {
        return gameId;
    }

    public final void setGameId(int gameId) {
        this.gameId = gameId;
    }

    private String getVersion() {
        return version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    private String getGameKey() {
        return gameKey;
    }

    public final void setGameKey(String gameKey) {
        this.gameKey = gameKey;
    }

    private String getDeviceId() {
        return deviceId;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public ReportInstallCS() {
        // Empty strings rather than null let writeTo run on a struct whose setters were never
        // called.
        uin = "";
        cpId = 0;
        gameId = 0;
        version = "";
        gameKey = "";
        deviceId = "";
    }

    private ReportInstallCS(String uin, int cpId, int gameId, String version, String gameKey, String deviceId) {
        this.uin = uin;
        this.cpId = cpId;
        this.gameId = gameId;
        this.version = version;
        this.gameKey = gameKey;
        this.deviceId = deviceId;
    }
}
