/*
 * Builds an image upload request of eight fields: uin, cpId, gameId, version, gameKey, raw
 * imgData, imgType and msg. Callers fill it through the public setters and send it with writeTo,
 * which puts the fields under tags 0 to 7. The getters are private, so outside code cannot read
 * the values back. readFrom decodes the same layout with every tag required, and appendFields
 * prints all eight fields.
 */
package com.a.report;

import com.a.c.b.StructPrinter;
import com.a.c.b.WireInputStream;
import com.a.c.b.WireOutputStream;
import com.a.c.b.WireStruct;
import com.a.c.b.WireUtil;

public final class UpdateImgCs extends WireStruct
{
	private String uin;
	
	private int cpId;
	
	private int gameId;
	
	private String version;
	
	private String gameKey;
	
	/**
	 * Raw image bytes sent under tag 5. setImgData stores the given array reference rather than a
	 * copy.
	 */
	private byte imgData[];
	
	private String imgType;
	
	private String msg;
	
	private static byte cacheImgData[];
	
	private static String className()
	{
		return "WapGame.UpdateImgCS";
	}
	
	private String getUin()
	{
		return uin;
	}
	
	public final void setUin(String s)
	{
		uin = s;
	}
	
	private int getCpId()
	{
		return cpId;
	}
	
	public final void setCpId(int i)
	{
		cpId = i;
	}
	
	private int getGameId()
	{
		return gameId;
	}
	
	public final void setGameId(int i)
	{
		gameId = i;
	}
	
	private String getVersion()
	{
		return version;
	}
	
	public final void setVersion(String s)
	{
		version = s;
	}
	
	private String getGameKey()
	{
		return gameKey;
	}
	
	public final void setGameKey(String s)
	{
		gameKey = s;
	}
	
	private byte[] getImgData()
	{
		return imgData;
	}
	
	public final void setImgData(byte abyte0[])
	{
		imgData = abyte0;
	}
	
	private String getImgType()
	{
		return imgType;
	}
	
	public final void setImgType(String s)
	{
		imgType = s;
	}
	
	private String getMsg()
	{
		return msg;
	}
	
	public final void setMsg(String s)
	{
		msg = s;
	}
	
	/**
	 * Strings default to empty and imgData to null, so if setImgData is never called, writeTo
	 * receives a null array.
	 */
	public UpdateImgCs()
	{
		uin = "";
		cpId = 0;
		gameId = 0;
		version = "";
		gameKey = "";
		imgData = null;
		imgType = "";
		msg = "";
	}
	
	 /**
	  * Resets all eight fields and then assigns them; i and j become cpId and gameId.
	  */
	 private UpdateImgCs(String sup_uin, int i, int j, String sup_version, String sup_gameKey, byte abyte0[], String sup_imgType, String sup_msg)
	  {
	    uin = "";
	    cpId = 0;
	    gameId = 0;
	    version = "";
	    gameKey = "";
	    imgData = null;
	    imgType = "";
	    msg = "";
	    uin = sup_uin;
	    cpId = i;
	    gameId = j;
	    version = sup_version;
	    gameKey = sup_gameKey;
	    imgData = abyte0;
	    imgType = sup_imgType;
	    msg = sup_msg;
	  }
	
	@Override
	public final boolean equals(Object obj)
	{
		UpdateImgCs updateimgcs = (UpdateImgCs)obj;
		// Fields are compared in tag order and the chain stops at the first mismatch. msg is
		// checked last, in its own return.
		if(WireUtil.equals(uin, updateimgcs.uin) && WireUtil.equals(cpId, updateimgcs.cpId) && WireUtil.equals(gameId, updateimgcs.gameId) && WireUtil.equals(version, updateimgcs.version) && WireUtil.equals(gameKey, updateimgcs.gameKey) && WireUtil.equals(imgData, updateimgcs.imgData) && WireUtil.equals(imgType, updateimgcs.imgType))
		{
	      return WireUtil.equals(msg, updateimgcs.msg);
		}
	    return false;
	}
	
	@Override
	public final Object clone()
	{
		Object obj = null;
		try
		{
			obj = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return obj;
	}
	
	@Override
	public final void writeTo(WireOutputStream jceoutputstream)
	{
		// The tag numbers here must match those in readFrom, since each field is identified by its
		// tag.
		jceoutputstream.write(uin, 0);
	 	jceoutputstream.write(cpId, 1);
	    jceoutputstream.write(gameId, 2);
	    jceoutputstream.write(version, 3);
	    jceoutputstream.write(gameKey, 4);
	    jceoutputstream.write(imgData, 5);
	    jceoutputstream.write(imgType, 6);
	    jceoutputstream.write(msg, 7);
	}
	
	@Override
	public final void readFrom(WireInputStream jceinputstream)
	{
		// Every field is read with the required flag set, so none of tags 0 to 7 is treated as
		// optional.
		uin = jceinputstream.readString(0, true);
		cpId = jceinputstream.read(cpId, 1, true);
		gameId = jceinputstream.read(gameId, 2, true);
		version = jceinputstream.readString(3, true);
		gameKey = jceinputstream.readString(4, true);
		if(cacheImgData == null)
		{
			cacheImgData = new byte[1];
			cacheImgData[0] = 0;
		}
		imgData = jceinputstream.readBytes(5, true);
		imgType = jceinputstream.readString(6, true);
		msg = jceinputstream.readString(7, true);
	}
	
	@Override
	public final void appendFields(StringBuilder sb, int level)
	{
		// Prints the fields in tag order, using the field names as labels.
		StructPrinter displayer = new StructPrinter(sb, level);
		displayer.print(uin, "uin");
		displayer.print(cpId, "cpId");
		displayer.print(gameId, "gameId");
		displayer.print(version, "version");
		displayer.print(gameKey, "gameKey");
		displayer.print(imgData, "imgData");
		displayer.print(imgType, "imgType");
		displayer.print(msg, "msg");
	}
	
}
