package com.dorvavan.qubicpro;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Collections;

/** Servers on 127.0.0.1 that the runs point the app's settings at. */
public class LocalServers {

	public static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/** An FTP server on 127.0.0.1:port with one user whose home is root (writable). */
	public static FtpServer ftp(int port, File root, String user, String password) throws Exception {
		root.mkdirs();
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(port);
		factory.addListener("default", listener.createListener());
		BaseUser u = new BaseUser();
		u.setName(user);
		u.setPassword(password);
		u.setHomeDirectory(root.getAbsolutePath());
		u.setAuthorities(Collections.singletonList(new WritePermission()));
		factory.getUserManager().save(u);
		FtpServer server = factory.createServer();
		server.start();
		return server;
	}

	/** Points the app's data-server settings at an FTP server on 127.0.0.1:port. */
	public static void dataServer(globalDataPool app, int port, String user, String password) {
		app.setsDataServerIP("127.0.0.1");
		app.setnDataServerPortNum(port);
		app.setsDataServerUserID(user);
		app.setsDataServerUserPass(password);
	}

	/** An HTTP server on 127.0.0.1 (free port) serving path with handler. */
	public static HttpServer http(String path, HttpHandler handler) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(path, handler);
		server.start();
		return server;
	}
}
