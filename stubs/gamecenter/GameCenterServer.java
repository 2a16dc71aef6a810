/*
 * A stand-in for the game-center server and its HTML-package host, for tests and the example.
 * It serves what the SDK calls: the services under /g/zxcvb/ad/<name>.g?sid=.., the download
 * report /g/ad/j_down.g and the HTML package it is given, as a zip. Bodies are the SDK's own
 * structs in the com.a.c.b codec. It keeps its players by the sids it issued and records every
 * call it receives.
 */
package gamecenter;

import com.a.c.b.WireInputStream;
import com.a.c.b.WireStruct;
import com.a.report.AchResult;
import com.a.report.GetGamePrivateDataCS;
import com.a.report.GetGamePrivateDataSC;
import com.a.report.ReportBugDataCS;
import com.a.report.ReportBugDataSC;
import com.a.report.ReportInstallCS;
import com.a.report.ReportInstallSC;
import com.a.report.ReportPlayerGameCS;
import com.a.report.ReportPlayerGameSC;
import com.a.report.ReportPlayerGpsCS;
import com.a.report.ReportPlayerGpsSC;
import com.a.report.UpdateCS;
import com.a.report.UpdateDataCS;
import com.a.report.UpdateDataSc;
import com.a.report.UpdateImgCs;
import com.a.report.UpdateImgSc;
import com.a.report.UpdateSc;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.webnet.WebNetEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class GameCenterServer
{
	/** One request as received: the service, its query, the decoded body and the answer. */
	public static final class Call
	{
		public final String service;
		public final Map<String, String> query;
		public final WireStruct request;
		public final WireStruct reply;

		Call(String service, Map<String, String> query, WireStruct request, WireStruct reply)
		{
			this.service = service;
			this.query = query;
			this.request = request;
			this.reply = reply;
		}
	}

	/** What the server keeps for one uin. */
	public static final class Player
	{
		public final String nickName;
		public final Map<Short, Integer> scores = new TreeMap<>();
		public final TreeSet<Short> achievements = new TreeSet<>();
		public String privateData = "";
		public byte[] image;
		public String message;

		Player(String nickName)
		{
			this.nickName = nickName;
		}
	}

	private final List<Call> calls = new CopyOnWriteArrayList<>();
	private final Map<String, Player> players = new ConcurrentHashMap<>();
	private final Map<String, String> uinBySid = new ConcurrentHashMap<>();
	private final List<HttpServer> servers = new ArrayList<>();
	private int sidCount = 0;
	private int packageVersion = 0;
	private byte[] packageZip;

	/** Starts on a free loopback port. */
	public GameCenterServer start() throws IOException
	{
		listen(new InetSocketAddress(InetAddress.getByName("localhost"), 0));
		return this;
	}

	/** Also answers on the given address, e.g. the host the SDK names for j_down.g. */
	public GameCenterServer listen(InetSocketAddress address) throws IOException
	{
		HttpServer server = HttpServer.create(address, 0);
		server.createContext("/", this::handle);
		server.start();
		servers.add(server);
		return this;
	}

	public int port()
	{
		return servers.get(0).getAddress().getPort();
	}

	public void stop()
	{
		for (HttpServer server : servers)
			server.stop(0);
	}

	/** Serves the files, name to content, as the HTML package of the given version. */
	public synchronized void setPackage(int version, Map<String, String> files) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes))
		{
			for (Map.Entry<String, String> file : files.entrySet())
			{
				zip.putNextEntry(new ZipEntry(file.getKey()));
				zip.write(file.getValue().getBytes(StandardCharsets.UTF_8));
			}
		}
		packageVersion = version;
		packageZip = bytes.toByteArray();
	}

	public Player player(String uin)
	{
		return players.get(uin);
	}

	public List<Call> calls(String service)
	{
		List<Call> found = new ArrayList<>();
		for (Call call : calls)
			if (call.service.equals(service))
				found.add(call);
		return found;
	}

	/** A private field of one of the SDK's structs. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object struct, String name)
	{
		try
		{
			Field f = struct.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T)f.get(struct);
		}
		catch (ReflectiveOperationException ex)
		{
			throw new IllegalStateException(ex);
		}
	}

	/** A reply struct through its private all-fields constructor. */
	private static <T> T make(Class<T> type, Object... args)
	{
		try
		{
			for (Constructor<?> ctor : type.getDeclaredConstructors())
			{
				if (ctor.getParameterCount() == args.length)
				{
					ctor.setAccessible(true);
					return type.cast(ctor.newInstance(args));
				}
			}
		}
		catch (ReflectiveOperationException ex)
		{
			throw new IllegalStateException(ex);
		}
		throw new IllegalStateException("no constructor with " + args.length + " arguments in " + type);
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		byte[] answer = new byte[0];
		int code = 200;
		try
		{
			String path = exchange.getRequestURI().getPath();
			Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
			byte[] body = exchange.getRequestBody().readAllBytes();
			String name = path.substring(path.lastIndexOf('/') + 1);
			if (path.startsWith("/html/"))
			{
				synchronized (this)
				{
					if (packageZip != null && name.equals(packageVersion + ".zip"))
						answer = packageZip;
					else
						code = 404;
				}
				calls.add(new Call("package", query, null, null));
			}
			else if (path.equals("/g/ad/j_down.g"))
			{
				calls.add(new Call("j_down", query, null, null));
			}
			else if (path.startsWith("/g/zxcvb/ad/") && name.endsWith(".g"))
			{
				String service = name.substring(0, name.length() - 2);
				WireStruct request = request(service);
				if (request == null)
				{
					code = 404;
				}
				else
				{
					request.readFrom(new WireInputStream(body));
					WireStruct reply = answer(service, query.getOrDefault("sid", ""), request);
					calls.add(new Call(service, query, request, reply));
					answer = reply.encode();
				}
			}
			else
			{
				code = 404;
			}
		}
		catch (RuntimeException ex)
		{
			code = 400;
		}
		exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(answer);
		}
	}

	private static WireStruct request(String service)
	{
		switch (service)
		{
		case "update":
			return new UpdateCS();
		case "updateData":
			return new UpdateDataCS();
		case "getGamePrivateData":
			return new GetGamePrivateDataCS();
		case "updateImg":
			return new UpdateImgCs();
		case "reportInstall":
			return new ReportInstallCS();
		case "reportBug":
			return new ReportBugDataCS();
		case "ReportPlayerGps":
			return new ReportPlayerGpsCS();
		case "reportPlayerGame":
			return new ReportPlayerGameCS();
		default:
			return null;
		}
	}

	private synchronized WireStruct answer(String service, String sid, WireStruct request)
	{
		Player player = uinBySid.containsKey(sid) ? players.get(uinBySid.get(sid)) : null;
		switch (service)
		{
		case "update":
			return signIn(request);
		case "updateData":
			ArrayList<AchResult> scoreResults = new ArrayList<>();
			ArrayList<AchResult> achResults = new ArrayList<>();
			if (player == null)
				return make(UpdateDataSc.class, (short)WebNetEvent.SERVER_RET_NOT_LOGIN, scoreResults, achResults, (short)0);
			for (Object score : GameCenterServer.<List<?>>field(request, "scoreVector"))
			{
				short id = field(score, "tag");
				player.scores.put(id, GameCenterServer.<Integer>field(score, "score"));
				scoreResults.add(make(AchResult.class, id, (short)0, ""));
			}
			for (Object ach : GameCenterServer.<List<?>>field(request, "achVector"))
			{
				short id = field(ach, "achId");
				player.achievements.add(id);
				achResults.add(make(AchResult.class, id, (short)0, ""));
			}
			String data = field(request, "privateData");
			if (!data.isEmpty())
				player.privateData = data;
			return make(UpdateDataSc.class, (short)0, scoreResults, achResults, (short)0);
		case "getGamePrivateData":
			if (player == null)
				return make(GetGamePrivateDataSC.class, WebNetEvent.SERVER_RET_NOT_LOGIN, "", "");
			return make(GetGamePrivateDataSC.class, 0, player.privateData, "");
		case "updateImg":
			UpdateImgSc img = new UpdateImgSc();
			img.status = player == null ? WebNetEvent.SERVER_RET_NOT_LOGIN : 0;
			if (player != null)
			{
				player.image = field(request, "imgData");
				player.message = field(request, "msg");
			}
			return img;
		case "reportInstall":
			return new ReportInstallSC();
		case "reportBug":
			return new ReportBugDataSC();
		case "ReportPlayerGps":
			return new ReportPlayerGpsSC();
		default:
			return new ReportPlayerGameSC();
		}
	}

	/** A known uin keeps its player; any other gets a new one. Every sign-in gets a new sid. */
	private UpdateSc signIn(WireStruct request)
	{
		String uin = field(request, "uin");
		boolean known = players.containsKey(uin);
		if (!known)
		{
			uin = String.valueOf(10001 + players.size());
			players.put(uin, new Player("玩家" + uin));
		}
		String sid = "s" + (++sidCount) + "-" + Long.toHexString(System.nanoTime());
		uinBySid.put(sid, uin);
		UpdateSc sc = new UpdateSc();
		sc.sid = sid;
		sc.uin = uin;
		sc.nickName = players.get(uin).nickName;
		sc.welcomeMsg = (known ? "欢迎回来，" : "欢迎你，") + sc.nickName;
		if (packageZip != null)
		{
			sc.version = String.valueOf(packageVersion);
			sc.url = "http://localhost:" + port() + "/html/" + packageVersion + ".zip";
		}
		return sc;
	}

	private static Map<String, String> parse(String rawQuery)
	{
		Map<String, String> query = new TreeMap<>();
		if (rawQuery == null)
			return query;
		for (String pair : rawQuery.split("&"))
		{
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return query;
	}
}
