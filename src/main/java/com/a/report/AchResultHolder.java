/*
 * Wrapper class with a single private field holding one AchResult.
 */
package com.a.report;

public final class AchResultHolder
{

    private AchResult value;

    public AchResultHolder()
    {
    }

    private AchResultHolder(AchResult achresult)
    {
    }
}
