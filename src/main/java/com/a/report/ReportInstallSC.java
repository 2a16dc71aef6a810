/*
 * Reply struct for the install report, with one int status code under wire tag 0. writeTo and
 * readFrom share that tag. equals compares only status, and clone returns the superclass copy.
 * Status is a public field here, so callers can read it directly.
 */
package com.a.report;

import com.a.c.b.StructPrinter;
import com.a.c.b.WireInputStream;
import com.a.c.b.WireOutputStream;
import com.a.c.b.WireStruct;
import com.a.c.b.WireUtil;

public final class ReportInstallSC extends WireStruct {
    @Override
    public final boolean equals(Object obj) {
        // The cast is unchecked, so passing an object of another type throws ClassCastException.
        ReportInstallSC other = (ReportInstallSC) obj;
        return WireUtil.equals(status, other.status);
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
        _os.write(status, 0);
    }

    // 覆盖实现反序列化机制
    @Override
    public final void readFrom(WireInputStream _is) {
        // The current status is passed with tag 0 and true, the same as every other struct here.
        status = _is.read(status, 0, true);
    }

    // 覆盖实现打印对象描述
    @Override
    public final void appendFields(StringBuilder _os, int _level) {
        StructPrinter _ds = new StructPrinter(_os, _level);
        _ds.print(status, "status");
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

    public ReportInstallSC() {
        // Zero is the starting status and also the value handed to read.
        status = 0;
    }

    private ReportInstallSC(int status) {
        this.status = status;
    }
}
