/*
 * Carries the reply to a game-play report as a single int status, encoded and decoded under number
 * 0. Status can be set only through readFrom, clone or the default of zero, because its setter and
 * the one-argument constructor are private.
 */
package com.a.report;

/**
 * 上报玩家游玩游戏回包
 */

public final class ReportPlayerGameSC extends com.a.c.b.WireStruct
{

    /**
     * 状态结果
     */
    private int status;

    private static String getCommandName()
    {
        return "WapGame.ReportPlayerGameSC";
    }

    private int getStatus()
    {
        return status;
    }

    private void setStatus(int i)
    {
        status = i;
    }

    public ReportPlayerGameSC()
    {
        status = 0;
    }

    /**
     * Sets status to zero and then to the argument, so the final value is always the argument.
     */
    private ReportPlayerGameSC(int i)
    {
        status = 0;
        status = i;
    }

    @Override
    public final boolean equals(Object obj1)
    {
        com.a.report.ReportPlayerGameSC other = (com.a.report.ReportPlayerGameSC) obj1;
        // Two replies are equal exactly when their status values match.
        return com.a.c.b.WireUtil.equals(status, other.status);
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
        jceostream.write(status, 0);
    }

    @Override
    public final void readFrom(com.a.c.b.WireInputStream jcei)
    {
        // Passes the current status in so the int read is chosen; the decoded value then replaces
        // it.
        status = jcei.read(status, 0, true);
    }

    @Override
    public final void appendFields(StringBuilder stringbuilder, int i)
    {
        com.a.c.b.StructPrinter jceformatter = new com.a.c.b.StructPrinter(stringbuilder, i);
        jceformatter.print(status, "status");
    }

}
