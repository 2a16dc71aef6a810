package com.tencent.webnet;

/**
 * The game's identity, given to WebNetInterface.Init and sent with every request.
 */
final class DataInit
{
	DataInit(int cpId, int gameId, String gameKey)
	{
		m_CPID = cpId;
		m_GameID = gameId;
		m_GameKey = gameKey;
	}

	protected int m_CPID;
	protected int m_GameID;
	protected String m_GameKey;
}
