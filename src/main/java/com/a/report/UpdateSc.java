/*
 * Holds an update reply of six strings (version, url, sid, uin, nickName and welcomeMsg) under
 * tags 0 to 5. All fields are public, so callers read them directly, while the getters and setters
 * are private. writeTo omits tag 5 when welcomeMsg is null, and readFrom reads that tag without
 * requiring it, so a reply without tag 5 still decodes.
 */
package com.a.report;

import com.a.c.b.StructPrinter;
import com.a.c.b.WireInputStream;
import com.a.c.b.WireOutputStream;
import com.a.c.b.WireStruct;
import com.a.c.b.WireUtil;

public final class UpdateSc extends WireStruct
{
	public String version;
	
	public String url;
	
	public String sid;
	
	public String uin;
	
	public String nickName;
	
	public String welcomeMsg;
	
	private static String className()
	{
		return "WapGame.UpdateSC";
	}
	
	private String getVersion()
	{
		return version;
	}
	
	private void setVersion(String s)
	{
		version = s;
	}
	
	private String getUrl()
	{
		return url;
	}
	
	private void setUrl(String s)
	{
		url = s;
	}
	
	private String getSid()
	{
		return sid;
	}
	
	private void setSid(String s)
	{
		sid = s;
	}
	
	private String getUin()
	{
		return uin;
	}
	
	private void setUin(String s)
	{
		uin = s;
	}
	
	private String getNickName()
	{
		return nickName;
	}
	
	private void setNickName(String s)
	{
		nickName = s;
	}
	
	private String getWelcomeMsg()
	{
		return welcomeMsg;
	}
	
	private void setWelcomeMsg(String s)
	{
		welcomeMsg = s;
	}
	
	/**
	 * Every string starts empty rather than null, so a default instance writes all six tags.
	 */
	public UpdateSc()
	{
		version = "";
		url = "";
		sid = "";
		uin = "";
		nickName = "";
		welcomeMsg = "";
	}
	
	/**
	 * Unlike the public constructor, this one assigns the arguments directly and can leave fields
	 * null.
	 */
	private UpdateSc(String s, String s1, String s2, String s3, String s4, String s5)
	{
		version = s;
		url = s1;
		sid = s2;
		uin = s3;
		nickName =s4;
		welcomeMsg = s5;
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
	public final boolean equals(Object obj)
	{
		// Compares the five leading fields first and then welcomeMsg, in tag order.
		UpdateSc updatesc = (UpdateSc)obj;
		if(WireUtil.equals(version, updatesc.version) && WireUtil.equals(url, updatesc.url) && WireUtil.equals(sid, updatesc.sid) && WireUtil.equals(uin, updatesc.uin) && WireUtil.equals(nickName, updatesc.nickName))
		{
			return WireUtil.equals(welcomeMsg, updatesc.welcomeMsg);
		}
		return false;
	}

	@Override
	public final void writeTo(WireOutputStream jceoutputstream)
	{
		jceoutputstream.write(version, 0);
		jceoutputstream.write(url, 1);
		jceoutputstream.write(sid, 2);
		jceoutputstream.write(uin, 3);
		jceoutputstream.write(nickName, 4);
		// The null check keeps tag 5 out of the output instead of passing null to write.
		if(welcomeMsg != null)
		{
			jceoutputstream.write(welcomeMsg, 5);
		}		
	}
	
	@Override
	public final void readFrom(WireInputStream jceinputstream)
	{
		// Tags 0 to 4 are required and are read in the same order in which writeTo writes them.
		version = jceinputstream.readString(0, true);
		url = jceinputstream.readString(1, true);
		sid = jceinputstream.readString(2, true);
		uin = jceinputstream.readString(3, true);
		nickName = jceinputstream.readString(4, true);
		// the welcome message is optional
		welcomeMsg = jceinputstream.readString(5, false);
	}
	
	@Override
	public final void appendFields(StringBuilder sb, int level)
	{
		// Prints all six fields, welcomeMsg included with whatever value readFrom left in it.
		StructPrinter displayer = new StructPrinter(sb, level);
		displayer.print(version, "version");
		displayer.print(url, "url");
		displayer.print(sid, "sid");
		displayer.print(uin, "uin");
		displayer.print(nickName, "nickName");
		displayer.print(welcomeMsg, "welcomeMsg");
	}
}
