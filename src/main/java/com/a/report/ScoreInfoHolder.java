/*
 * Wrapper class with a single private field holding one ScoreInfo.
 */
package com.a.report;

public final class ScoreInfoHolder
{
    private ScoreInfo value;

    public ScoreInfoHolder()
    {
    }

    private ScoreInfoHolder(ScoreInfo scoreinfo)
    {
    }
}
