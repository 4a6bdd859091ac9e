/*
 * Integration tests for a Struts action that computes a box from the request parameters a, b and c
 * and keeps a Historie in the session. aufrufen() sends GET requests through one cookie-keeping
 * client, and ergebnis() checks volume, surface and entry count in the returned page. The tests
 * cover a normal calculation, missing or non-numeric input that leaves the history unchanged, and
 * serialization of the history the action builds.
 */
package de.zenbeto.jakartaee.knauf.strutsbasics.actions;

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
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import de.zenbeto.jakartaee.knauf.strutsbasics.Historie;

import org.junit.jupiter.api.Test;

/**
 * Läuft gegen das von "mvn verify" gestartete Jetty, jeder Test in einer eigenen Session.
 */
class GeometricModelActionIT {
	private static final Pattern ZEILE = Pattern.compile("<tr class=\"historie\"><td>([^<]+)</td><td>([^<]+)</td><td>([^<]+)</td>");

	/**
	 * Keeping the session cookie lets successive aufrufen() calls in a test build up the same
	 * history.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	private String aufrufen(String parameter) throws Exception {
		URI uri = URI.create("http://localhost:8080/GeometricModel.action?" + parameter);
		return client.send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString()).body();
	}

	private static List<String> historie(String seite) {
		return ZEILE.matcher(seite).results().map(m -> m.group(1) + "/" + m.group(2) + "/" + m.group(3)).toList();
	}

	/**
	 * The anzahl argument is the number of history entries the page reports.
	 */
	private static void ergebnis(String seite, String volumen, String oberflaeche, int anzahl) {
		assertTrue(seite.contains("<span id=\"volumen\">" + volumen + "</span>"), seite);
		assertTrue(seite.contains("<span id=\"oberflaeche\">" + oberflaeche + "</span>"), seite);
		assertTrue(seite.contains("<span id=\"anzahl\">" + anzahl + "</span>"), seite);
	}

	@Test
	void berechnetQuaderUndFuehrtHistorie() throws Exception {
		String seite = aufrufen("a=2&b=3&c=4");
		// The numbers are written without decimals here, so 2*3*4 shows as "24" and 2*(6+8+12) as
		// "52".
		ergebnis(seite, "24", "52", 1);
		assertEquals(List.of("2/3/4"), historie(seite));

		seite = aufrufen("a=1&b=2&c=5");
		ergebnis(seite, "10", "34", 2);
		assertEquals(List.of("2/3/4", "1/2/5"), historie(seite));
	}

	@Test
	void fehlendeSeiteBerechnetNichts() throws Exception {
		// With no parameters the page shows the input form, zero results and no entries.
		String seite = aufrufen("");
		assertTrue(seite.contains("name=\"a\""), seite);
		ergebnis(seite, "0", "0", 0);

		aufrufen("a=2&b=3&c=4");
		// With c missing nothing is computed, and the one entry from the call before stays.
		seite = aufrufen("a=1&b=2");
		ergebnis(seite, "0", "0", 1);
		assertEquals(List.of("2/3/4"), historie(seite));
	}

	@Test
	void keineZahlZeigtFormularMitFehler() throws Exception {
		aufrufen("a=2&b=3&c=4");
		String seite = aufrufen("a=abc&b=2&c=3");
		// The marker for field a shows the conversion error, while the results stay zero and the
		// history keeps its single entry.
		assertTrue(seite.contains("errorFor=\"GeometricModel_a\""), seite);
		ergebnis(seite, "0", "0", 1);
		assertEquals(List.of("2/3/4"), historie(seite));
	}

	/** Der Container darf die Session serialisieren, z. B. beim Neustart. */
	@Test
	void historieInSessionIstSerialisierbar() throws Exception {
		GeometricModelAction action = new GeometricModelAction();
		// A plain HashMap serves as the session, so the action runs without a container.
		action.withSession(new HashMap<>());
		action.setA(2d);
		action.setB(3d);
		action.setC(4d);
		action.execute();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			// Serializes the history the action holds after execute(), not the action itself.
			out.writeObject(action.getHistorieGesamt());
		}
		Historie historie = (Historie) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(4.0, historie.getIterator().next().getC());
	}
}
