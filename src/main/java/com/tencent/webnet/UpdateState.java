package com.tencent.webnet;

import java.io.InputStream;
import java.io.Serializable;

/**
 * Versions of the HTML package: localVersion is the one under files/html (0 means the copy in the
 * assets), cachedVersion the one downloaded into files/htmltemp and not yet in use.
 */
final class UpdateState implements Serializable
{
	protected int localVersion = 0;
	protected int cachedVersion = 0;
	private transient boolean updated = false;
	protected static UpdateState instance = null;

	/**
	 * Reads the saved state once per process and keeps it. On that first read, a downloaded package
	 * newer than the local one replaces it, and the kept state tells the screens it was updated.
	 */
	protected static synchronized UpdateState getInstance()
	{
		if (instance != null)
			return instance;
		UpdateState state = (UpdateState)FileStore.readObject(WebNetGlobals.CONFIG_FILE_NAME);
		if (state == null)
			state = new UpdateState();
		String filesDir = WebNetGlobals.getCurrentActivity().getFilesDir().toString();
		if (state.cachedVersion > state.localVersion && FileUtil.fileExists(filesDir + WebNetGlobals.HTML_TEMP_DIR))
		{
			FileUtil.deleteFile(filesDir + WebNetGlobals.HTML_DIR);
			FileUtil.renameFile(filesDir + WebNetGlobals.HTML_TEMP_DIR, filesDir + WebNetGlobals.HTML_DIR);
			state.localVersion = state.cachedVersion;
			state.updated = true;
			FileStore.writeObject(WebNetGlobals.CONFIG_FILE_NAME, state);
		}
		instance = state;
		return state;
	}

	protected final boolean isUpdated()
	{
		return updated;
	}

	/**
	 * Downloads the package at url and unzips it into files/htmltemp. A package whose unzip fails
	 * (a download cut off inside an entry) is dropped, as clear() does.
	 */
	protected final void save(String url, int version)
	{
		InputStream in = new HttpNetConnection().post(url, null);
		if (in == null)
			return;
		String tempDir = WebNetGlobals.getCurrentActivity().getFilesDir() + WebNetGlobals.HTML_TEMP_DIR;
		FileUtil.deleteFile(tempDir);
		if (!FileUtil.unzipStream(in, tempDir))
		{
			clear();
			return;
		}
		cachedVersion = version;
		FileStore.writeObject(WebNetGlobals.CONFIG_FILE_NAME, this);
	}

	protected final void clear()
	{
		FileUtil.deleteFile(WebNetGlobals.getCurrentActivity().getFilesDir() + WebNetGlobals.HTML_TEMP_DIR);
		cachedVersion = 0;
		FileStore.writeObject(WebNetGlobals.CONFIG_FILE_NAME, this);
	}
}
