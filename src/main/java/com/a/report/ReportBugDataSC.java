package com.a.report;

import com.a.c.b.c;
import com.a.c.b.e;
import com.a.c.b.g;
import com.a.c.b.h;
import com.a.c.b.i;

public final class ReportBugDataSC extends h {
    @Override
    public final boolean equals(Object obj) {
        ReportBugDataSC other = (ReportBugDataSC) obj;
        return i.a(status, other.status);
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

    private int status;
    
    private static String getServiceName() {
        return "WapGame.ReportBugDataSC";
    }

    private int getStatus() {
        return status;
    }

    private void setStatus(int status) {
        this.status = status;
    }

    public ReportBugDataSC() {
        // A default-built response reports status 0 until a(e) overwrites it.
        status = 0;
    }

    private ReportBugDataSC(int status) {
        this.status = status;
    }
}
