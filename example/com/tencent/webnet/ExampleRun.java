package com.tencent.webnet;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.Toast;

import com.tencent.webnet.example.ExampleGame;

import gamecenter.GameCenterServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the example game with Robolectric as its host, against the game-center stand-in, and prints
 * what the SDK did: the session the login stored, each toast, and the page the game center loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
	@Test
	public void run() throws Exception {
		GameCenterServer server = new GameCenterServer().start();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		try {
			ExampleGame game = TestHost.start(ExampleGame.class);
			// Welcome, score uploaded, data saved, data fetched.
			TestHost.await(() -> ShadowToast.shownToastCount() >= 4);
			SessionStore session = SessionStore.getInstance();
			System.out.println("Session stored by the login: sid=" + session.get("sid") + " uin=" + session.get("uin")
					+ " nickName=" + session.get("nickName"));
			for (Toast toast : shadowOf(game.getApplication()).getShownToasts())
				System.out.println("Toast: " + ((TextView)toast.getView()).getText());
			WebNetMain center = Robolectric.buildActivity(WebNetMain.class, shadowOf(game).getNextStartedActivity()).setup().get();
			System.out.println("Game center loaded: " + shadowOf(center.webView).getLastLoadedUrl());
			System.out.println("Server holds for uin " + session.get("uin") + ": scores=" + server.player((String)session.get("uin")).scores
					+ " privateData=" + server.player((String)session.get("uin")).privateData);
		} finally {
			TestHost.release();
			server.stop();
		}
	}
}
