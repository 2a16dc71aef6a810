package com.tencent.webnet.example;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.webnet.WebNetEvent;
import com.tencent.webnet.WebNetInterface;

/**
 * An example game: it joins the game center with its ids, uploads a score, saves and reads back
 * its private data, and opens the game center.
 */
public class ExampleGame extends Activity implements WebNetEvent {
	public static final int CP_ID = 1001;
	public static final int GAME_ID = 2002;
	public static final String GAME_KEY = "example-game-key";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebNetInterface.Init(this, this, CP_ID, GAME_ID, GAME_KEY);
		WebNetInterface.UpdateScore(1, 4200, "");
		WebNetInterface.SavePrivateData("level=3;coins=120", "");
		WebNetInterface.GetPrivateData("");
		WebNetInterface.GotoWeb(0);
	}

	public boolean SendSMSCB(int nTransId, String SessionId) {
		return true;
	}
}
