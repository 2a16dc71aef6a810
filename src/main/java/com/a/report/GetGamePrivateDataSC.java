/*
 * Carries an int status and two strings, value and msg, over a wire stream. writeTo and readFrom
 * both walk them as field numbers 0, 1 and 2, and appendFields dumps them with labels. A fresh
 * object holds status 0 and empty strings until readFrom replaces them.
 */
package com.a.report;

public final class GetGamePrivateDataSC extends com.a.c.b.WireStruct
{
    private int status;

    private String value;

    private String msg;

    private static String getProtocolName()
    {
        return "WapGame.GetGamePrivateDataSC";
    }

    /**
     * Only status and value are readable from outside. msg is set only by readFrom and is
     * seen only through equals and the dump.
     */
    public final int getStatus()
    {
        return status;
    }

    private void setStatus(int newStatus)
    {
        status = newStatus;
    }

    public final String getValue()
    {
        return value;
    }

    private void setValue(String newValue)
    {
        value = newValue;
    }

    private String getMsg()
    {
        return msg;
    }

    private void setMsg(String newMsg)
    {
        msg = newMsg;
    }

    /**
     * Defaults are 0 and "", so getValue on an unread object returns "" rather than null.
     */
    public GetGamePrivateDataSC()
    {
        GetGamePrivateDataSC t = this;
        t.status = 0;
        t = this;
        t.value = "";
        t = this;
        t.msg = "";
    }

    /**
     * Assigns all three fields as given, nulls included. It is reachable only from inside this
     * class.
     */
    private GetGamePrivateDataSC(int newStatus, String newValue, String newMsg)
    {
        GetGamePrivateDataSC t = this;
        t.status = newStatus;
        t = this;
        t.value = newValue;
        t = this;
        t.msg = newMsg;
    }

    /**
     * True only when status, value and msg all match under WireUtil.equals.
     */
    public final boolean equals(Object o)
    {
        GetGamePrivateDataSC t = (GetGamePrivateDataSC) o;
        if (com.a.c.b.WireUtil.equals(status, t.status) && com.a.c.b.WireUtil.equals(value, t.value) && com.a.c.b.WireUtil.equals(msg, t.msg))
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
     * Numbers 0 to 2 here must line up with readFrom. Changing one side alone would put values
     * into the wrong fields on read.
     */
    public final void writeTo(com.a.c.b.WireOutputStream os)
    {
        int status = this.status;
        os.write(status, 0);
        String str = value;
        os.write(str, 1);
        str = msg;
        os.write(str, 2);
    }

    /**
     * status is passed in before the read, and the returned int replaces it. The two strings then
     * follow at numbers 1 and 2.
     */
    public final void readFrom(com.a.c.b.WireInputStream is)
    {
        int t;
        t = this.status;
        t = is.read(t, 0, true);
        status = t;
        String str;
        str = is.readString(1, true);
        value = str;
        str = is.readString(2, true);
        msg = str;
    }

    public final void appendFields(StringBuilder sb, int level)
    {
        com.a.c.b.StructPrinter dp = new com.a.c.b.StructPrinter(sb, level);
        int status = this.status;
        dp.print(status, "status");
        String str = value;
        dp.print(str, "value");
        str = msg;
        dp.print(str, "msg");
    }
}
