/*
 * Integration tests for a servlet that takes side lengths a, b and c as GET parameters, returns
 * the box's volume and surface, and lists the session's history. The tests pass in their own
 * client, and its cookies decide whether requests share a session. A separate test round-trips a
 * Historie with one entry through Java serialization.
 */
package de.zenbeto.jakartaee.knauf.jsp3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Läuft gegen das von "mvn verify" gestartete Jetty.
 */
class GeometricModelServletIT {
	/**
	 * The history cells must follow each other with no whitespace between them, or the row will
	 * not match.
	 */
	private static final Pattern ZEILE = Pattern.compile("<tr class=\"historie\"><td>([^<]+)</td><td>([^<]+)</td><td>([^<]+)</td>");

	private static HttpResponse<String> berechnen(HttpClient client, String parameter) throws Exception {
		// The parameters are appended to the query string unencoded.
		URI uri = URI.create("http://localhost:8080/servlet/GeometricModelServlet?" + parameter);
		return client.send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString());
	}

	private static List<String> historie(String seite) {
		return ZEILE.matcher(seite).results().map(m -> m.group(1) + "/" + m.group(2) + "/" + m.group(3)).toList();
	}

	@Test
	void berechnetQuaderUndFuehrtHistorieJeSession() throws Exception {
		HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

		String seite = berechnen(client, "a=2&b=3&c=4").body();
		// For 2, 3 and 4, volume is 24 and surface is 2*(6+8+12) = 52.
		assertTrue(seite.contains("<span id=\"volumen\">24.0</span>"), seite);
		assertTrue(seite.contains("<span id=\"oberflaeche\">52.0</span>"), seite);
		// The history lists entries oldest first, each as a/b/c.
		assertEquals(List.of("2.0/3.0/4.0"), historie(seite));

		seite = berechnen(client, "a=1&b=2&c=5").body();
		// For 1, 2 and 5, volume is 10 and surface is 2*(2+5+10) = 34.
		assertTrue(seite.contains("<span id=\"volumen\">10.0</span>"), seite);
		assertTrue(seite.contains("<span id=\"oberflaeche\">34.0</span>"), seite);
		assertEquals(List.of("2.0/3.0/4.0", "1.0/2.0/5.0"), historie(seite));

		// Ein anderer Browser hat eine eigene Session und damit eine eigene Historie.
		assertEquals(List.of("1.0/1.0/1.0"), historie(berechnen(HttpClient.newHttpClient(), "a=1&b=1&c=1").body()));
	}

	@Test
	void keineZahlEndetImFehler500() throws Exception {
		// A client without a cookie handler keeps no session. The test expects only the status
		// code for a non-numeric a.
		assertEquals(500, berechnen(HttpClient.newHttpClient(), "a=x&b=3&c=4").statusCode());
	}

	/** Der Container darf die Session serialisieren, z. B. beim Neustart. */
	@Test
	void historieMitEintragIstSerialisierbar() throws Exception {
		Seitenlaengen seitenlaengen = new Seitenlaengen();
		// Only c is set, so after deserialization the test checks that one field of the entry.
		seitenlaengen.setC(4);
		Historie historie = new Historie();
		historie.addSeitenlaenge(seitenlaengen);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(historie);
		}
		historie = (Historie) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// The iterator's first element is the single entry that was added.
		assertEquals(4.0, historie.getIterator().next().getC());
	}
}
