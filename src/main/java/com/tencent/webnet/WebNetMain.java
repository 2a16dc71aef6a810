/*
 * Activity that hosts a WebView between a top bar and a bottom button bar, and drives which page
 * it shows. onCreate registers itself in WebNetGlobals.webNetMain, builds the top bar, then the
 * web view (positioned below view id 1, the top bar), and loads either the page picked by static
 * pageType or, when a payment is pending, a payment form. In payment mode it returns early, so the
 * bottom bar and uiHandler are never created. setPendingPayment can redirect a live instance to
 * the payment form, and onDestroy reports the payment result and clears the static payment state.
 */
package com.tencent.webnet;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.InputStream;
import java.lang.reflect.Method;

@SuppressWarnings("deprecation")
public class WebNetMain extends Activity {

	/**
	 * Picks the page initWebView loads (0 to 3; anything else loads nothing). It is reset to 0
	 * after each use, so a value applies to one creation only.
	 */
	protected static int pageType = 0;
	protected WebView webView = null;
	/**
	 * Created on the main looper at the end of onCreate, only on the non-payment path.
	 */
	protected static Handler uiHandler = null;
	/**
	 * Set by initBaseUrl. Prefix for every local page URL loaded here.
	 */
	protected String baseUrl = "";

	// 总的布局界面
	private RelativeLayout rootLayout = null;

	// 顶部导航图标
	protected WebNetMain$MyButton backButton = null;
	private WebNetMain$MyButton backGameButton = null;

	// 底部导航图标
	private WebNetMain$MyButton homeButton = null;
	private MessageButton messageButton = null;
	private WebNetMain$MyButton friendButton = null;
	private WebNetMain$MyButton gameButton = null;
	WebNetMain$MyButton screenshotButton = null;

	/**
	 * Help and group share the value 0, so a help selection reaches case menuHelpId.
	 */
	private static final int menuHelpId = 0;
	private static final int menuDefaultId = 0;
	private static final int menuAboutId = 1;
	private static final int menuLogoutId = 2;
	private static final int menuExitId = 3;
	private static final String helpMenuLabel = "帮助信息";
	private static final String aboutMenuLabel = "关于";
	private static final String logoutMenuLabel = "注销";
	private static final String exitMenuLabel = "退出";

	private static int defaultPage = 1;

	/**
	 * Callback string passed back through notifier.postResult in onDestroy.
	 */
	protected static String pendingPayParam = null;
	/**
	 * Set to true once payment handling has run. While true, the options menu and back-key history
	 * navigation are disabled.
	 */
	protected static boolean paymentPending = false;
	/**
	 * Non-null while a payment is requested. Its depth selects the handling and getValue(0)
	 * supplies the goods value as an Integer.
	 */
	protected static Json pendingPayment = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 不显示标题
		this.rootLayout = new RelativeLayout(this);
		this.setContentView(this.rootLayout);
		// Publishing this instance lets the static setPendingPayment reach the live web view.
		CrashReporter.install();
		WebNetGlobals.webNetMain = this;
		// Read before the web view exists; used only after initWebView has created it.
		final boolean wasUpdated = UpdateState.getInstance().isUpdated();

		// 初始化登陆状态
		if (WebNetGlobals.taskThread != null && SessionStore.getInstance().get("sid") != null) {
			if (!((String) SessionStore.getInstance().get("sid")).equals("")) {
				WebNetGlobals.taskThread.pushTask(WebNetGlobals.taskThread.createTask(11));
			}
		}
		// 初始化待支付
		final boolean isPaymentPending = (WebNetMain.pendingPayment != null);
		/*
		 * 根布局设置（相对布局） 顶部导航按钮（关闭，回退）背景
		 */
		buildTopBar(isPaymentPending);

		/*
		 * 浏览器布局初始化（相对布局）
		 */
		initWebView();

		// After an update, history, cache, form data and the web view databases are wiped. Any
		// failure is only logged, so creation continues.
		if (wasUpdated) {
			try {
				webView.clearHistory();
				webView.clearCache(true);
				webView.clearFormData();
				deleteDatabase("webview.db");
				deleteDatabase("webviewCache.db");
			} catch (Exception ex) {
				WebNetLog.reportError("clear web history error ", ex);
			}
		}
		/*
		 * 首先处理待支付
		 */
		if (isPaymentPending) {
			/*
			 * 处理待支付
			 */
			switch (WebNetMain.pendingPayment.depth) {
			// Only depth 12 loads the payment form. Any other depth still enters payment mode and
			// leaves whatever initWebView loaded.
			case 12:
				final SessionStore sessionStore = SessionStore.getInstance();
				// An empty sid is sent when the store or its sid entry is missing.
				final String sid = sessionStore == null ? "" : sessionStore.get("sid") == null ? "" : (String) sessionStore.get("sid");
				PreloadThread.setPaused(true);
				webView.stopLoading();
				// Math.random() is appended so each request URL differs.
				webView.loadUrl("https://pay.example/g/android/payForm.g?cpId=" + WebNetGlobals.dataInit.m_CPID + "&gameId="
						+ WebNetGlobals.dataInit.m_GameID + "&goods=" + (Integer) WebNetMain.pendingPayment.getValue(0) + "&sid="
						+ sid + "&rand=" + Math.random());
				break;
			}
			WebNetMain.paymentPending = true;
			WebNetGlobals.notifier.dismissProgress();
			// Skipping the rest leaves homeButton, messageButton, friendButton, gameButton,
			// screenshotButton and uiHandler null in payment mode.
			return;
		}
		/*
		 * Init the bottom bar region
		 */

		buildBottomBar();

		WebNetMain.uiHandler = new ToggleHandler(this, Looper.getMainLooper());

		WebNetGlobals.notifier.dismissProgress();

		// The decor view's drawing cache is enabled so captureScreen can read it.
		this.getWindow().getDecorView().setDrawingCacheEnabled(true);
	}

	/**
	 * The bar gets id 1, which initWebView's BELOW rules depend on, so it must be built first.
	 */
	private void buildTopBar(boolean isPaymentPending) {
		RelativeLayout topBigBgView = new RelativeLayout(this);
		topBigBgView.setId(1);
		topBigBgView.setBackgroundDrawable(loadAssetDrawable("QQGameCenter/topback.png"));
		RelativeLayout.LayoutParams topBigBgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		if (!isPaymentPending) {
			RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			backLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			// sdkVersion must parse as an int. Above 3, buttons center vertically; otherwise a
			// fixed top margin of 5 is used.
			if (Integer.parseInt(WebNetGlobals.sdkVersion) > 3){
				backLayoutParams.setMargins(13, 0, 0, 0);
				backLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			}else
				backLayoutParams.setMargins(13, 5, 0, 0);
			backButton = new WebNetMain$MyButton(this, this, null, "QQGameCenter/back.png", "QQGameCenter/backdown.png", true);
			backButton.setOnClickListener(new BackClickListener(this));
			topBigBgView.addView(backButton, backLayoutParams);
			// Starts disabled with no disabled image, so the back button is invisible until
			// enabled elsewhere.
			backButton.setEnabled(false);
		}

		RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		if (Integer.parseInt(WebNetGlobals.sdkVersion) > 3){
			closeLayoutParams.setMargins(0, 0, 13, 0);
			closeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		}else
			closeLayoutParams.setMargins(0, 5, 13, 0);
		// The same image serves as disabled and normal, so disabling does not change its look.
		backGameButton = new WebNetMain$MyButton(this, this, "QQGameCenter/backgame.png", "QQGameCenter/backgame.png", "QQGameCenter/backgamedown.png", true);
		backGameButton.setOnClickListener(new CloseClickListener(this));
		topBigBgView.addView(backGameButton, closeLayoutParams);
		ImageView topImageView = new ImageView(this);
		topImageView.setImageBitmap(loadAssetBitmap("QQGameCenter/logo.png"));
		RelativeLayout.LayoutParams topImageViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		if (Integer.parseInt(WebNetGlobals.sdkVersion) > 3)
			topImageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		else{
			topImageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			topImageViewParams.setMargins(0, 5, 0, 0);
		}

		topBigBgView.addView(topImageView, topImageViewParams);

		topBigBgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		this.rootLayout.addView(topBigBgView, topBigBgParams);
	}

	private void initWebView() {
		RelativeLayout.LayoutParams webViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		webViewLayoutParams.addRule(RelativeLayout.BELOW, 1);
		this.webView = new WebView(this);
		this.rootLayout.addView(this.webView, webViewLayoutParams);
		// The cover is added after the web view, so it draws over the web view's top edge.
		RelativeLayout.LayoutParams cover_webViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		cover_webViewLayoutParams.addRule(RelativeLayout.BELOW, 1);
		RelativeLayout coverView = new RelativeLayout(this);
		coverView.setBackgroundDrawable(loadAssetDrawable("QQGameCenter/topcoverback.png"));
		this.rootLayout.addView(coverView, cover_webViewLayoutParams);
		// Cache mode here follows pendingPayment at this moment.
		configureWebView(this.webView, true);
		this.webView.setWebViewClient(new ErrorWebViewClient(this));
		this.webView.setWebChromeClient(new ProgressWebChromeClient(this));
		this.webView.setDownloadListener(new DownloadListenerImpl(this));
		HttpNetConnection.updateProxy(this);
		// Platform notifications are enabled only when a proxy is active, matching the disable in
		// onDestroy.
		if (HttpNetConnection.isProxyEnabled()) {
			WebView.enablePlatformNotifications();
		}
		webView.requestFocus();
		initBaseUrl();
		// Preloading is paused before a page load. The default branch unpauses it because nothing
		// is loaded.
		PreloadThread.setPaused(true);
		switch (pageType) {
		case 0:
			webView.loadUrl(baseUrl + "center.html");
			break;
		case 1:
			// For example, pageType 1 loads game-item-self.html with the cpId and gameId from
			// dataInit appended.
			webView.loadUrl(baseUrl + "game-item-self.html?cpId=" + WebNetGlobals.dataInit.m_CPID + "&gameId=" + WebNetGlobals.dataInit.m_GameID);
			break;
		case 2:
			webView.loadUrl(baseUrl + "game-ranking.html?cpId=" + WebNetGlobals.dataInit.m_CPID + "&gameId=" + WebNetGlobals.dataInit.m_GameID);
			break;
		case 3:
			webView.loadUrl(baseUrl + "game-achievement.html?cpId=" + WebNetGlobals.dataInit.m_CPID + "&gameId=" + WebNetGlobals.dataInit.m_GameID);
			break;
		default:
			PreloadThread.setPaused(false);
		}
		pageType = 0;
	}

	/**
	 * Five buttons each get weight 1 on WRAP_CONTENT width, so they share the bar's width.
	 * Alignment 5 draws each image horizontally centered and bottom-aligned.
	 */
	private void buildBottomBar() {
		LinearLayout.LayoutParams bottomBottonViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		bottomBottonViewParams.weight = 1.0f;
		LinearLayout bottomLinearLayout = new LinearLayout(this);
		bottomLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		bottomLinearLayout.setPadding(0, 0, 0, 0);
		bottomLinearLayout.setBackgroundDrawable(loadAssetDrawable("QQGameCenter/downback.png"));
		homeButton = new WebNetMain$MyButton(this, this, "QQGameCenter/home.png", "QQGameCenter/home.png", "QQGameCenter/homedown.png", false);
		homeButton.setAlignment(5);
		homeButton.setOnClickListener(new CenterClickListener(this));
		bottomLinearLayout.addView(homeButton, bottomBottonViewParams);

		messageButton = new MessageButton(this, loadAssetBitmap("QQGameCenter/selfmessage.png"), loadAssetBitmap("QQGameCenter/selfmessage.png"),
				loadAssetBitmap("QQGameCenter/selfmessagedown.png"), false);
		messageButton.setAlignment(5);
		messageButton.setMessage(null);
		messageButton.setOnClickListener(new ProfileClickListener(this));
		bottomLinearLayout.addView(messageButton, bottomBottonViewParams);
		friendButton = new WebNetMain$MyButton(this, this, "QQGameCenter/friend.png", "QQGameCenter/friend.png", "QQGameCenter/frienddown.png", false);
		friendButton.setAlignment(5);
		friendButton.setOnClickListener(new FriendsClickListener(this));
		bottomLinearLayout.addView(friendButton, bottomBottonViewParams);
		gameButton = new WebNetMain$MyButton(this, this, "QQGameCenter/game.png", "QQGameCenter/game.png", "QQGameCenter/gamedown.png", false);
		gameButton.setAlignment(5);
		gameButton.setOnClickListener(new GameItemClickListener(this));
		bottomLinearLayout.addView(gameButton, bottomBottonViewParams);
		screenshotButton = new WebNetMain$MyButton(this, this, "QQGameCenter/screenshotenable.png", "QQGameCenter/screenshot.png", "QQGameCenter/screenshotpass.png",
				false);
		screenshotButton.setAlignment(5);
		screenshotButton.setOnClickListener(new ScreenshotClickListener(this));
		bottomLinearLayout.addView(screenshotButton, bottomBottonViewParams);

		RelativeLayout.LayoutParams bottomLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		bottomLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		// add to main layout
		rootLayout.addView(bottomLinearLayout, bottomLayoutParam);
	}

	/**
	 * A copy of the html folder under the app's files directory takes precedence over the bundled
	 * assets.
	 */
	private void initBaseUrl() {
		if (!FileUtil.fileExists(getFilesDir() + "/html/"))
			baseUrl = "file:///android_asset/html/";
		else
			baseUrl = "file:///" + getFilesDir() + "/html/";
	}

	/**
	 * Returns null after logging on any failure. Callers hand that null straight to
	 * setBackgroundDrawable or setIcon.
	 */
	private BitmapDrawable loadAssetDrawable(final String name) {
		try {
			InputStream is = getAssets().open(name);
			BitmapDrawable drawable = new BitmapDrawable(is);
			is.close();
			return drawable;
		} catch (final Exception ex) {
			WebNetLog.logError("create BitmapDrawable error", ex);
			return null;
		}
	}

	/**
	 * A null name returns null without logging, which is how buttons get an absent image.
	 */
	protected final Bitmap loadAssetBitmap(final String name) {
		if (name == null)
			return null;

		BitmapDrawable bmpDraw = null;
		try {
			final InputStream is = this.getAssets().open(name);
			bmpDraw = new BitmapDrawable(is);
			is.close();
			return bmpDraw.getBitmap();
		} catch (final Exception ex) {
			WebNetLog.logError("Init bitmap error", ex);
			return null;
		}
	}

	/**
	 * Static, so it can configure any WebView. While a payment is pending, pages are never served
	 * from cache; otherwise the cache is preferred over the network.
	 */
	protected static void configureWebView(final WebView wv, final boolean bShow) {
		final WebSettings settings = wv.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setNeedInitialFocus(true);
		settings.setSaveFormData(false);
		settings.setSavePassword(false);
		settings.setPluginsEnabled(true);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(true);
		if (WebNetMain.pendingPayment != null)
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		else
			settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		try {
			// Looked up by reflection; getDeclaredMethod searches only the settings object's own
			// runtime class. Any failure is logged and setup continues.
			final Method pageCacheCapacity = settings.getClass().getDeclaredMethod("setPageCacheCapacity", new Class[] { int.class });
			pageCacheCapacity.setAccessible(true);
			pageCacheCapacity.invoke(settings, new Object[] { Integer.valueOf(20) });
		} catch (final Exception ex) {
			WebNetLog.logError("set setPageCacheCapacity error!!", ex);
		}
		// Exposes a JavaScript object to page scripts under this name, built with bShow.
		wv.addJavascriptInterface(new JavaScript(bShow), "comtencentwebnetJavaScript");
		wv.setHorizontalScrollBarEnabled(false);
		wv.setVerticalScrollBarEnabled(false);
	}

	/**
	 * Returns null when no drawing cache is available. Otherwise it crops off the area above the
	 * visible frame and scales the longest side down to 460. A 480x800 crop gives scale 800/460 ≈
	 * 1.739 and a 276x460 result.
	 */
	protected final Bitmap captureScreen() {
		final View decorView = this.getWindow().getDecorView();
		final Rect r = new Rect();
		decorView.getWindowVisibleDisplayFrame(r);
		decorView.buildDrawingCache();
		final Bitmap bmp = decorView.getDrawingCache();
		if (bmp == null)
			return null;
		final int canvasWidth = bmp.getWidth();
		final int bmpHeight = bmp.getHeight();
		// The crop offset falls back to 0 when it is negative, exceeds the bitmap height, or the
		// bitmap is no taller than the root layout.
		if (r.top < 0 || bmp.getHeight() - r.top < 0 || bmpHeight <= this.rootLayout.getBottom() - this.rootLayout.getTop())
			r.top = 0;
		final int canvasHeight = bmpHeight - r.top;
		final Bitmap dstBmp = Bitmap.createBitmap(bmp, 0, r.top, canvasWidth, canvasHeight);
		decorView.destroyDrawingCache();
		// 截图最长边缩放到 460 像素以内
		float scale = 1;
		if (canvasWidth > canvasHeight)
			scale = (float) canvasWidth / 460.0f;
		else
			scale = (float) canvasHeight / 460.0f;
		// Captures already within 460 keep scale 1, so they are never enlarged.
		if (scale < 1.000001f)
			scale = 1;
		return Bitmap.createScaledBitmap(dstBmp, (int) ((float) canvasWidth / scale), (int) ((float) canvasHeight / scale), true);
	}

	/**
	 * Always records the payment. With no live activity, it stops there, and the next onCreate
	 * sees pendingPayment and shows the form. With a live one, depth 12 switches its web view to
	 * no-cache and loads the form at once.
	 */
	protected static void setPendingPayment(final Json json, final String successCallback) {
		WebNetMain.pendingPayment = json;
		WebNetMain.pendingPayParam = successCallback;
		if (WebNetGlobals.webNetMain == null)
			return;

		switch (WebNetMain.pendingPayment.depth) {
		case 12:
			WebNetGlobals.webNetMain.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			final SessionStore sessionStore = SessionStore.getInstance();
			final String sid = sessionStore == null ? "" : sessionStore.get("sid") == null ? "" : (String) sessionStore.get("sid");
			PreloadThread.setPaused(true);
			WebNetGlobals.webNetMain.webView.stopLoading();
			WebNetGlobals.webNetMain.webView.loadUrl("https://pay.example/g/android/payForm.g?cpId=" + WebNetGlobals.dataInit.m_CPID +
					"&gameId=" + WebNetGlobals.dataInit.m_GameID + "&goods=" + (Integer) WebNetMain.pendingPayment.getValue(0) + "&sid=" + sid + "&rand=" + Math.random());
			break;
		}
		// Set for every depth, matching onCreate's payment path.
		WebNetMain.paymentPending = true;
		WebNetGlobals.notifier.dismissProgress();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false shows no menu while a payment is pending.
		if (WebNetMain.paymentPending){
			return false;
		}
		MenuItem helpItem = menu.add(menuDefaultId, menuHelpId, 0, helpMenuLabel);
		helpItem.setIcon(this.loadAssetDrawable("QQGameCenter/menuhelp.png"));
		MenuItem aboutItem = menu.add(menuDefaultId, menuAboutId, 1, aboutMenuLabel);
		aboutItem.setIcon(this.loadAssetDrawable("QQGameCenter/menuinfor.png"));
		MenuItem logoutItem = menu.add(menuDefaultId, menuLogoutId, 2, logoutMenuLabel);
		logoutItem.setIcon(this.loadAssetDrawable("QQGameCenter/menulogout.png"));
		MenuItem exitItem = menu.add(menuDefaultId, menuExitId, 3, exitMenuLabel);
		exitItem.setIcon(this.loadAssetDrawable("QQGameCenter/menuexit.png"));
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Paused before any choice; unknown ids resume preloading.
		PreloadThread.setPaused(true);
		switch (item.getItemId()) {
		case menuHelpId:// 帮助
			webView.stopLoading();
			webView.loadUrl(baseUrl + "help.html");
			break;
		case menuAboutId:// 关于
			webView.stopLoading();
			webView.loadUrl(baseUrl + "game-version.html");
			break;
		case menuLogoutId:// 注销
			webView.stopLoading();
			webView.loadUrl(baseUrl + "logout.html");
			break;
		case menuExitId:// 退出
			webView.stopLoading();
			exitActivity();
			break;
		default:
			PreloadThread.setPaused(false);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through web history only outside payment mode and when history exists;
		// otherwise the key goes to the default handling.
		if (!paymentPending && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();// 返回前一个页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void exitActivity() {
		this.finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Clearing the global stops setPendingPayment from touching this destroyed instance.
		if (WebNetGlobals.notifier != null)
			WebNetGlobals.notifier.dismissProgress();
		WebNetGlobals.webNetMain = null;
		// pendingPayment is non-null here because both are set together. Depth 12 posts the goods
		// value, the code 1 and the stored callback; then all three payment fields are cleared for
		// the next request.
		if (WebNetMain.paymentPending) {
			switch (WebNetMain.pendingPayment.depth) {
			case 12:
				WebNetGlobals.notifier.postResult(((Integer) WebNetMain.pendingPayment.getValue(0)).intValue(),
						1, WebNetMain.pendingPayParam);
			}
			WebNetMain.pendingPayParam = null;
			WebNetMain.paymentPending = false;
			WebNetMain.pendingPayment = null;
		}
		if (this.webView != null && HttpNetConnection.isProxyEnabled())
			WebView.disablePlatformNotifications();
		// The web view is destroyed last, after the proxy notification state is undone.
		if (this.webView != null)
			this.webView.destroy();
		super.onDestroy();
	}

}
