/*
 * Wrapper class with a single private field holding one UpdateImgCs.
 */
package com.a.report;

public final class UpdateImgCsHolder
{
  private UpdateImgCs value;

  public UpdateImgCsHolder()
  {
  }

  private UpdateImgCsHolder(UpdateImgCs updateimgcs)
  {
  }
}
