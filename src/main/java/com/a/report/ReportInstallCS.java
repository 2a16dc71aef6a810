package com.a.report;

import com.a.c.b.c;
import com.a.c.b.e;
import com.a.c.b.g;
import com.a.c.b.h;
import com.a.c.b.i;

public final class ReportInstallCS extends h {
    @Override
    public final boolean equals(Object obj) {
        ReportInstallCS other = (ReportInstallCS) obj;
        // Compares exactly the six fields that a(g) serializes, tag for tag.
        return i.a(uin, other.uin) && i.a(cpId, other.cpId)
                && i.a(gameId, other.gameId) && i.a(version, other.version)
                && i.a(gameKey, other.gameKey) && i.a(deviceId, other.deviceId);
    }

    @Override
    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // Reached only if the superclass refuses cloning; with assertions off, clone returns
            // null.
            assert false;
        }
        return o;
    }

    // 覆盖实现序列化机制
    @Override
    public final void a(g _os) {
        // Tags 0 to 5 fix the wire layout. a(e) must use the same tag for each field. The
        // field declaration order below does not affect the encoding.
        _os.a(uin, 0);
        _os.a(cpId, 1);
        _os.a(gameId, 2);
        _os.a(version, 3);
        _os.a(gameKey, 4);
        _os.a(deviceId, 5);
    }

    // 覆盖实现反序列化机制
    @Override
    public final void a(e _is) {
        // Strings use a(tag, required), while the int fields pass their current value to a.
        uin = _is.a(0, true);
        cpId = _is.a(cpId, 1, true);
        gameId = _is.a(gameId, 2, true);
        version = _is.a(3, true);
        gameKey = _is.a(4, true);
        deviceId = _is.a(5, true);
    }

    // 覆盖实现打印对象描述
    @Override
    public final void a(StringBuilder _os, int _level) {
        c _ds = new c(_os, _level);
        _ds.a(uin, "uin");
        _ds.a(cpId, "cpId");
        _ds.a(gameId, "gameId");
        _ds.a(version, "version");
        _ds.a(gameKey, "gameKey");
        _ds.a(deviceId, "deviceId");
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

    /**
     * Strings start empty, not null, so a default-built request has no null fields to write or
     * print.
     */
    public ReportInstallCS() {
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
