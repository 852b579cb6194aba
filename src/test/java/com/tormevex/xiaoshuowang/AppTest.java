package com.tormevex.xiaoshuowang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.server.BookServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Points the app at the stub book server, started once in this process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static HttpServer server;

	@Before
	public void pointAtServer() throws Exception {
		if (server == null) {
			server = BookServer.start(0, "stubs/books.tsv");
		}
		SuperDataMan.setPref("server_url", "http://localhost:" + server.getAddress().getPort() + "/");
	}

	/** Runs the main looper until done holds, for 8 s at most. */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}
}
