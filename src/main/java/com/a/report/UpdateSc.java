package com.a.report;

import com.a.c.b.c;
import com.a.c.b.e;
import com.a.c.b.g;
import com.a.c.b.h;
import com.a.c.b.i;

/**
 * Reply with six public string fields. Tags 0 to 4 are required on read, and tag 5 is optional.
 */
public final class UpdateSc extends h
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
	 * Unlike the default constructor, this one keeps null arguments as null. A null welcomeMsg is
	 * later left out when writing.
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
		UpdateSc updatesc = (UpdateSc)obj;
		if(i.a(version, updatesc.version) && i.a(url, updatesc.url) && i.a(sid, updatesc.sid) && i.a(uin, updatesc.uin) && i.a(nickName, updatesc.nickName))
		{
			return i.a(welcomeMsg, updatesc.welcomeMsg);
		}
		return false;
	}

	@Override
	public final void a(g jceoutputstream)
	{
		jceoutputstream.a(version, 0);
		jceoutputstream.a(url, 1);
		jceoutputstream.a(sid, 2);
		jceoutputstream.a(uin, 3);
		jceoutputstream.a(nickName, 4);
		// Tag 5 is written only when non-null, matching its optional read. Fields 0 to 4 are
		// passed to the writer even if null.
		if(welcomeMsg != null)
		{
			jceoutputstream.a(welcomeMsg, 5);
		}		
	}
	
	@Override
	public final void a(e jceinputstream)
	{
		version = jceinputstream.a(0, true);
		url = jceinputstream.a(1, true);
		sid = jceinputstream.a(2, true);
		uin = jceinputstream.a(3, true);
		nickName = jceinputstream.a(4, true);
		// the welcome message is optional
		welcomeMsg = jceinputstream.a(5, false);
	}
	
	@Override
	public final void a(StringBuilder sb, int level)
	{
		c displayer = new c(sb, level);
		displayer.a(version, "version");
		displayer.a(url, "url");
		displayer.a(sid, "sid");
		displayer.a(uin, "uin");
		displayer.a(nickName, "nickName");
		displayer.a(welcomeMsg, "welcomeMsg");
	}
}
