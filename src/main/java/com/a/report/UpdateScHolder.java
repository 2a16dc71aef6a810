/*
 * Wrapper class with a single private field holding one UpdateSc.
 */
package com.a.report;

public final class UpdateScHolder
{
    private UpdateSc value;

    public UpdateScHolder()
    {
    }

    private UpdateScHolder(UpdateSc updatesc)
    {
    }
}
