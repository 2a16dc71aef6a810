/*
 * Holds two coordinate strings, four short values (mcc, mnc, lac, cellId) and two more strings,
 * clientIp and wifiMac, and moves them over a wire stream as field numbers 0 to 7. Every field has
 * a public setter but only private getters, so outside code fills an instance and then writes it.
 * readFrom can also fill an instance from a stream. appendFields prints the fields under labels
 * that mostly differ from the field names.
 */
package com.a.report;

public final class GpsInfo extends com.a.c.b.WireStruct
{
    /**
     * The coordinates are kept as String, so no numeric format or range is checked in this class.
     */
    private String xCoord;

    private String yCoord;

    /**
     * The four network values are shorts, with a range of -32768 to 32767. A caller holding an int
     * must narrow it; for example, (short) 40000 becomes 40000 - 65536 = -25536.
     */
    private short mcc;

    private short mnc;

    private short lac;

    private short cellId;

    private String clientIp;

    private String wifiMac;

    private static String getProtocolName()
    {
        return "WapGame.GPSInfo";
    }

    private String getXCoord()
    {
        return xCoord;
    }

    /**
     * Each public setter stores its argument unchanged, so a null string replaces the "" default.
     */
    public final void setXCoord(String newXCoord)
    {
        xCoord = newXCoord;
    }

    private String getYCoord()
    {
        return yCoord;
    }

    public final void setYCoord(String newYCoord)
    {
        yCoord = newYCoord;
    }

    private short getMcc()
    {
        return mcc;
    }

    public final void setMcc(short newMcc)
    {
        mcc = newMcc;
    }

    private short getMnc()
    {
        return mnc;
    }

    public final void setMnc(short newMnc)
    {
        mnc = newMnc;
    }

    private short getLac()
    {
        return lac;
    }

    public final void setLac(short newLac)
    {
        lac = newLac;
    }

    private short getCellId()
    {
        return cellId;
    }

    public final void setCellId(short newCellId)
    {
        cellId = newCellId;
    }

    private String getClientIp()
    {
        return clientIp;
    }

    public final void setClientIp(String newClientIp)
    {
        clientIp = newClientIp;
    }

    private String getWifiMac()
    {
        return wifiMac;
    }

    public final void setWifiMac(String newWifiMac)
    {
        wifiMac = newWifiMac;
    }

    /**
     * Strings start at "" and shorts at 0. Each t = this only re-aliases this instance.
     */
    public GpsInfo()
    {
        GpsInfo t = this;
        t.xCoord = "";
        t = this;
        t.yCoord = "";
        t = this;
        t.mcc = 0;
        t = this;
        t.mnc = 0;
        t = this;
        t.lac = 0;
        t = this;
        t.cellId = 0;
        t = this;
        t.clientIp = "";
        t = this;
        t.wifiMac = "";
    }

    /**
     * Assigns all eight arguments as given. It is private, so outside code must use the setters
     * instead.
     */
    private GpsInfo(String newXCoord, String newYCoord, short newMcc, short newMnc, short newLac, short newCellId, String newClientIp, String newWifiMac)
    {
        GpsInfo t = this;
        t.xCoord = newXCoord;
        t = this;
        t.yCoord = newYCoord;
        t = this;
        t.mcc = newMcc;
        t = this;
        t.mnc = newMnc;
        t = this;
        t.lac = newLac;
        t = this;
        t.cellId = newCellId;
        t = this;
        t.clientIp = newClientIp;
        t = this;
        t.wifiMac = newWifiMac;
    }

    /**
     * True only if all eight fields match pairwise under WireUtil.equals.
     */
    public final boolean equals(Object o)
    {
        GpsInfo t = (GpsInfo) o;
        if (com.a.c.b.WireUtil.equals(xCoord, t.xCoord) && com.a.c.b.WireUtil.equals(yCoord, t.yCoord) && com.a.c.b.WireUtil.equals(mcc, t.mcc)
                && com.a.c.b.WireUtil.equals(mnc, t.mnc) && com.a.c.b.WireUtil.equals(lac, t.lac) && com.a.c.b.WireUtil.equals(cellId, t.cellId)
                && com.a.c.b.WireUtil.equals(clientIp, t.clientIp) && com.a.c.b.WireUtil.equals(wifiMac, t.wifiMac))
        {
            return true;
        }
        return false;
    }

    /**
     * Hands back the super.clone() result as Object, which the caller casts to GpsInfo.
     */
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
     * The numbers 0 to 7 here must match those in readFrom below. A new field takes the next
     * unused number, 8, in both methods.
     */
    public final void writeTo(com.a.c.b.WireOutputStream os)
    {
        String str = xCoord;
        os.write(str, 0);
        str = yCoord;
        os.write(str, 1);
        short mcc = this.mcc;
        os.write(mcc, 2);
        short mnc = this.mnc;
        os.write(mnc, 3);
        short lac = this.lac;
        os.write(lac, 4);
        short cellId = this.cellId;
        os.write(cellId, 5);
        str = clientIp;
        os.write(str, 6);
        str = wifiMac;
        os.write(str, 7);
    }

    /**
     * Shorts follow the same pattern as ints elsewhere: the current value goes in, and the
     * returned value is stored. One short local, t, carries each of the four in turn.
     */
    public final void readFrom(com.a.c.b.WireInputStream is)
    {
        String str;
        str = is.readString(0, true);
        xCoord = str;
        str = is.readString(1, true);
        yCoord = str;
        short t;
        t = this.mcc;
        t = is.read(t, 2, true);
        mcc = t;
        t = this.mnc;
        t = is.read(t, 3, true);
        mnc = t;
        t = this.lac;
        t = is.read(t, 4, true);
        lac = t;
        t = this.cellId;
        t = is.read(t, 5, true);
        cellId = t;
        str = is.readString(6, true);
        clientIp = str;
        str = is.readString(7, true);
        wifiMac = str;
    }

    /**
     * Labels differ from the field names; xCoord prints as iX and cellId as iCellId. They shape
     * only the dump text.
     */
    public final void appendFields(StringBuilder sb, int level)
    {
        com.a.c.b.StructPrinter dp = new com.a.c.b.StructPrinter(sb, level);
        String str = xCoord;
        dp.print(str, "iX");
        str = yCoord;
        dp.print(str, "iY");
        short mcc = this.mcc;
        dp.print(mcc, "iMCC");
        short mnc = this.mnc;
        dp.print(mnc, "iMNC");
        short lac = this.lac;
        dp.print(lac, "iLAC");
        short cellId = this.cellId;
        dp.print(cellId, "iCellId");
        str = clientIp;
        dp.print(str, "clientIp");
        str = wifiMac;
        dp.print(str, "wifiMac");
    }
}
