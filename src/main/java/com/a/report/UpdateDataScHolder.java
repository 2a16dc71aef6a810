/*
 * Wrapper class with a single private field holding one UpdateDataSc.
 */
package com.a.report;

public final class UpdateDataScHolder
{

    private UpdateDataSc value;

    public UpdateDataScHolder()
    {
    }

    private UpdateDataScHolder(UpdateDataSc updatedatasc)
    {
    }
}
