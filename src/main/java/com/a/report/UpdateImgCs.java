package com.a.report;

import com.a.c.b.c;
import com.a.c.b.e;
import com.a.c.b.g;
import com.a.c.b.h;
import com.a.c.b.i;

/**
 * Request made of identifying fields, raw image bytes, an image type and a message. Setters are
 * public and getters private, so outside code can set fields but cannot read them back.
 */
public final class UpdateImgCs extends h
{
	private String uin;
	
	private int cpId;
	
	private int gameId;
	
	private String version;
	
	private String gameKey;
	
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
	 * Every string starts as "", and imgData starts as null. imgData is passed to the writer at
	 * tag 5 as it stands.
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
		if(i.a(uin, updateimgcs.uin) && i.a(cpId, updateimgcs.cpId) && i.a(gameId, updateimgcs.gameId) && i.a(version, updateimgcs.version) && i.a(gameKey, updateimgcs.gameKey) && i.a(imgData, updateimgcs.imgData) && i.a(imgType, updateimgcs.imgType))
		{
	      return i.a(msg, updateimgcs.msg);
		}
	    return false;
	}
	
	/**
	 * A CloneNotSupportedException is not expected. If one occurs while assertions are off, null
	 * is returned.
	 */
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
	
	/**
	 * The field order and tags 0 to 7 must stay in step with the reading method below.
	 */
	@Override
	public final void a(g jceoutputstream)
	{
		jceoutputstream.a(uin, 0);
	 	jceoutputstream.a(cpId, 1);
	    jceoutputstream.a(gameId, 2);
	    jceoutputstream.a(version, 3);
	    jceoutputstream.a(gameKey, 4);
	    jceoutputstream.a(imgData, 5);
	    jceoutputstream.a(imgType, 6);
	    jceoutputstream.a(msg, 7);
	}
	
	@Override
	public final void a(e jceinputstream)
	{
		// Every tag from 0 to 7 is read as required.
		uin = jceinputstream.a(0, true);
		cpId = jceinputstream.a(cpId, 1, true);
		gameId = jceinputstream.a(gameId, 2, true);
		version = jceinputstream.a(3, true);
		gameKey = jceinputstream.a(4, true);
		if(cacheImgData == null)
		{
			cacheImgData = new byte[1];
			cacheImgData[0] = 0;
		}
		// Tag 5 is read with a separate byte-array call, unlike the string and number fields.
		imgData = jceinputstream.b(5, true);
		imgType = jceinputstream.a(6, true);
		msg = jceinputstream.a(7, true);
	}
	
	@Override
	public final void a(StringBuilder sb, int level)
	{
		c displayer = new c(sb, level);
		displayer.a(uin, "uin");
		displayer.a(cpId, "cpId");
		displayer.a(gameId, "gameId");
		displayer.a(version, "version");
		displayer.a(gameKey, "gameKey");
		displayer.a(imgData, "imgData");
		displayer.a(imgType, "imgType");
		displayer.a(msg, "msg");
	}
	
}
