/*
 * Holds payId, command, destNo and cost, and is the element type GetSMSDataSC places in its mobile
 * list prototype. writeTo and readFrom take the four fields as numbers 0 to 3 in one fixed order,
 * mixing ints and strings. appendFields prints them under their own names, and a fresh instance
 * has zero ints and empty strings.
 */
package com.a.report;

public final class MobileSMInfo extends com.a.c.b.WireStruct
{
    private int payId;

    private String command;

    private String destNo;

    private int cost;

    private static String getProtocolName()
    {
        return "WapGame.MobileSMInfo";
    }

    private int getPayId()
    {
        return payId;
    }

    /**
     * All setters are private, so fields change only through readFrom or keep their
     * defaults.
     */
    private void setPayId(int newPayId)
    {
        payId = newPayId;
    }

    private String getCommand()
    {
        return command;
    }

    private void setCommand(String newCommand)
    {
        command = newCommand;
    }

    private String getDestNo()
    {
        return destNo;
    }

    private void setDestNo(String newDestNo)
    {
        destNo = newDestNo;
    }

    private int getCost()
    {
        return cost;
    }

    private void setCost(int newCost)
    {
        cost = newCost;
    }

    /**
     * GetSMSDataSC.readFrom calls this constructor to build its prototype element, so it must stay
     * callable from that class.
     */
    public MobileSMInfo()
    {
        MobileSMInfo t = this;
        t.payId = 0;
        t = this;
        t.command = "";
        t = this;
        t.destNo = "";
        t = this;
        t.cost = 0;
    }

    /**
     * Stores the four arguments unchanged; only code in this class can call it.
     */
    private MobileSMInfo(int newPayId, String newCommand, String newDestNo, int newCost)
    {
        MobileSMInfo t = this;
        t.payId = newPayId;
        t = this;
        t.command = newCommand;
        t = this;
        t.destNo = newDestNo;
        t = this;
        t.cost = newCost;
    }

    /**
     * Equal only when payId, command, destNo and cost all match under WireUtil.equals.
     */
    public final boolean equals(Object o)
    {
        MobileSMInfo t = (MobileSMInfo) o;
        if (com.a.c.b.WireUtil.equals(payId, t.payId) && com.a.c.b.WireUtil.equals(command, t.command) && com.a.c.b.WireUtil.equals(destNo, t.destNo)
                && com.a.c.b.WireUtil.equals(cost, t.cost))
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
     * An int goes first, then two strings, then an int, at numbers 0 to 3. readFrom must keep the
     * same order and numbers.
     */
    public final void writeTo(com.a.c.b.WireOutputStream os)
    {
        int payId = this.payId;
        os.write(payId, 0);
        String str = command;
        os.write(str, 1);
        str = destNo;
        os.write(str, 2);
        int cost = this.cost;
        os.write(cost, 3);
    }

    /**
     * The int local t serves both payId and cost; each read starts from that field's current
     * value.
     */
    public final void readFrom(com.a.c.b.WireInputStream is)
    {
        int t;
        t = this.payId;
        t = is.read(t, 0, true);
        payId = t;
        String str;
        str = is.readString(1, true);
        command = str;
        str = is.readString(2, true);
        destNo = str;
        t = this.cost;
        t = is.read(t, 3, true);
        cost = t;
    }

    /**
     * Prints the four fields through a StructPrinter at the given nesting level, labelled with
     * their own names.
     */
    public final void appendFields(StringBuilder sb, int level)
    {
        com.a.c.b.StructPrinter dp = new com.a.c.b.StructPrinter(sb, level);
        int payId = this.payId;
        dp.print(payId, "payId");
        String str = command;
        dp.print(str, "command");
        str = destNo;
        dp.print(str, "destNo");
        int cost = this.cost;
        dp.print(cost, "cost");
    }
}
