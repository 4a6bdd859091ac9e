/*
 * Integration tests for a Faces page that computes a box's volume and surface and keeps a
 * per-session history of side lengths. Each instance acts as one browser: open() loads the page
 * into the page field, calculate() posts the form with the view state taken from that page, and
 * assertResult() checks the spans and table rows of the latest response. A separate test
 * serializes the session bean in memory without the server.
 */
package de.zenbeto.jakartaee.knauf.facesbasics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Runs against the Jetty that "mvn verify" starts; each browser is a client with its own cookies.
 */
class GeometricModelHandlerIT {
	private static final URI PAGE = URI.create("http://localhost:8080/index.xhtml");
	/**
	 * Captures the value attribute of the view-state input; the name attribute has to come before
	 * value inside the same tag.
	 */
	private static final Pattern VIEW_STATE = Pattern.compile("name=\"jakarta.faces.ViewState\"[^>]*value=\"([^\"]+)\"");
	/**
	 * Matches the first three cells of a table row, and only cells holding plain text with no
	 * nested tags.
	 */
	private static final Pattern ROW = Pattern.compile("<tr>\\s*<td>([^<]+)</td>\\s*<td>([^<]+)</td>\\s*<td>([^<]+)</td>");

	/**
	 * The cookie manager keeps the session cookie between requests, so all calls made by one
	 * instance share one server session.
	 */
	private final HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
	/**
	 * Holds the body of the latest response. open() must run before calculate(), because
	 * calculate() reads the view state from this field.
	 */
	private String page;

	private void open() throws Exception {
		page = browser.send(HttpRequest.newBuilder(PAGE).build(), HttpResponse.BodyHandlers.ofString()).body();
	}

	/** Submits the form of the current page, with its view state, as the button does. */
	private void calculate(String a, String b, String c) throws Exception {
		Matcher viewState = VIEW_STATE.matcher(page);
		assertTrue(viewState.find(), page);
		// The form and button names make the post look like a click on Calculate. The values a, b
		// and c are not encoded, so callers pass URL-safe text.
		String form = "form=form&form:calculate=Calculate&form:a=" + a + "&form:b=" + b + "&form:c=" + c
				+ "&jakarta.faces.ViewState=" + URLEncoder.encode(viewState.group(1), StandardCharsets.UTF_8);
		HttpRequest request = HttpRequest.newBuilder(PAGE).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build();
		// Replacing the page means the next calculate() uses the view state from this response.
		page = browser.send(request, HttpResponse.BodyHandlers.ofString()).body();
	}

	private void assertResult(String volume, String surface, String... history) {
		assertTrue(page.contains("<span id=\"volume\">" + volume + "</span>"), page);
		assertTrue(page.contains("<span id=\"surface\">" + surface + "</span>"), page);
		assertTrue(page.contains("<span id=\"size\">" + history.length + "</span>"), page);
		// Joins the three cells of each row with slashes in page order, so cells 2.0, 3.0 and 4.0
		// become "2.0/3.0/4.0".
		assertEquals(List.of(history), ROW.matcher(page).results().map(m -> m.group(1) + "/" + m.group(2) + "/" + m.group(3)).toList());
	}

	@Test
	void calculatesBoxAndKeepsHistoryPerSession() throws Exception {
		open();
		// A new session shows zero results and an empty history.
		assertResult("0.0", "0.0");
		calculate("2", "3", "4");
		// Volume is 2*3*4 = 24 and surface is 2*(6+8+12) = 52.
		assertResult("24.0", "52.0", "2.0/3.0/4.0");
		calculate("1", "2", "5");
		// Volume is 1*2*5 = 10 and surface is 2*(2+5+10) = 34. The new row is added after the
		// first one.
		assertResult("10.0", "34.0", "2.0/3.0/4.0", "1.0/2.0/5.0");

		// The new instance has its own cookie manager, so it starts a separate session with no
		// history.
		GeometricModelHandlerIT otherBrowser = new GeometricModelHandlerIT();
		otherBrowser.open();
		otherBrowser.assertResult("0.0", "0.0");
	}

	@Test
	void reportsConversionErrorAndAddsNoRow() throws Exception {
		open();
		calculate("abc", "2", "5");
		assertTrue(page.contains("a: 'abc' must be a number"), page);
		// The failed conversion leaves both results at zero and adds no row.
		assertResult("0.0", "0.0");
	}

	/** The container may serialize the session, e.g. on restart or replication. */
	@Test
	void sessionBeanWithHistorySurvivesSerialization() throws Exception {
		GeometricModelHandler handler = new GeometricModelHandler();
		handler.setA(2);
		handler.setB(3);
		handler.setC(4);
		handler.calculate();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(handler);
		}
		handler = (GeometricModelHandler) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// The first history entry still has its c value after the round trip through bytes.
		assertEquals(4.0, handler.getHistory().getSideLengths().get(0).getC());
	}
}
