/*
 * Holds an int cost and two strings, destNo and command, as a wire struct numbered 0, 1 and 2.
 * writeTo and readFrom walk the fields in that same order, so encoding and decoding line up field
 * for field. The default constructor starts with zero and empty strings, and equals needs all
 * three fields to match.
 */
package com.a.report;

/**
 * Every setter is private, so field values arrive only through readFrom, the private
 * constructor or clone.
 */
public final class UnicomSMInfo extends com.a.c.b.WireStruct
{

    /**
     * 联通话费
     */
    private int cost;

    /**
     * 联通上行号码
     */
    private String destNo;

    /**
     * 联通上行指令
     */
    private String command;

    private static String getCommandName()
    {
        return "WapGame.UnicomSMInfo";
    }

    private int getCost()
    {
        return cost;
    }

    private void setCost(int i)
    {
        cost = i;
    }

    private String getDestNo()
    {
        return destNo;
    }

    private void setDestNo(String s)
    {
        destNo = s;
    }

    private String getCommand()
    {
        return command;
    }

    private void setCommand(String s)
    {
        command = s;
    }

    public UnicomSMInfo()
    {
        cost = 0;
        destNo = "";
        command = "";
    }

    /**
     * Sets the defaults and then overwrites them with cost, destNo and command, in that order.
     */
    private UnicomSMInfo(int i, String s, String s1)
    {
        cost = 0;
        destNo = "";
        command = "";
        cost = i;
        destNo = s;
        command = s1;
    }

    @Override
    public final boolean equals(Object obj1)
    {
        com.a.report.UnicomSMInfo other = (com.a.report.UnicomSMInfo) obj1;
        // Compares cost, then destNo, then command, stopping at the first field that differs.
        if (com.a.c.b.WireUtil.equals(cost, other.cost) && com.a.c.b.WireUtil.equals(destNo, other.destNo) && com.a.c.b.WireUtil.equals(command, other.command))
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
        jceostream.write(cost, 0);
        jceostream.write(destNo, 1);
        jceostream.write(command, 2);
    }

    /**
     * cost passes its current value so the int read is chosen; both strings are read by their
     * numbers, 1 and 2.
     */
    @Override
    public final void readFrom(com.a.c.b.WireInputStream jcei)
    {
        cost = jcei.read(cost, 0, true);
        destNo = jcei.readString(1, true);
        command = jcei.readString(2, true);
    }

    @Override
    public final void appendFields(StringBuilder stringbuilder, int i)
    {
        // Prints cost, destNo and command by name in wire order through a StructPrinter over the
        // caller's builder and indent i.
        com.a.c.b.StructPrinter jceformatter = new com.a.c.b.StructPrinter(stringbuilder, i);
        jceformatter.print(cost, "cost");
        jceformatter.print(destNo, "destNo");
        jceformatter.print(command, "command");
    }

}
