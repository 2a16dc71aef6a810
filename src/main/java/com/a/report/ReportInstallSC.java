package com.a.report;

import com.a.c.b.c;
import com.a.c.b.e;
import com.a.c.b.g;
import com.a.c.b.h;
import com.a.c.b.i;

public final class ReportInstallSC extends h {
    @Override
    public final boolean equals(Object obj) {
        ReportInstallSC other = (ReportInstallSC) obj;
        return i.a(status, other.status);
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
    public final void a(g _os) {
        // Tag 0 must match the tag read in a(e), or status is lost.
        _os.a(status, 0);
    }

    // 覆盖实现反序列化机制
    @Override
    public final void a(e _is) {
        status = _is.a(status, 0, true);
    }

    // 覆盖实现打印对象描述
    @Override
    public final void a(StringBuilder _os, int _level) {
        c _ds = new c(_os, _level);
        _ds.a(status, "status");
    }

    // 状态码
    public int status;
    
    private static String getServiceName() {
        return "WapGame.ReportInstallSC";
    }

    private int getStatus() {
        return status;
    }

    private void setStatus(int status) {
        this.status = status;
    }

    /**
     * A default-built response reports status 0 until a(e) overwrites it.
     */
    public ReportInstallSC() {
        status = 0;
    }

    private ReportInstallSC(int status) {
        this.status = status;
    }
}
