/*
 * Wrapper class with a single private field holding one UpdateImgSc.
 */
package com.a.report;

public final class UpdateImgScHolder
{

  private UpdateImgSc value;

  public UpdateImgScHolder()
  {
  }

  private UpdateImgScHolder(UpdateImgSc updateimgsc)
  {
  }
}
