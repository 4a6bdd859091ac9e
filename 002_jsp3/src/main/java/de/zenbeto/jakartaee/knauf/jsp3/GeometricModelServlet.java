/*
 * Handles a request carrying side lengths a, b and c of a cuboid. It parses them, stores volume
 * and surface area as request attributes, appends the lengths to a history kept in the session,
 * and forwards to index.jsp for display. Any exception, including a missing or non-numeric
 * parameter, is logged and answered with status 500, with the exception stored under the standard
 * servlet error attribute.
 */
package de.zenbeto.jakartaee.knauf.jsp3;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

/**
 * Servlet implementation class GeometricModelServlet
 */
public class GeometricModelServlet extends HttpServlet {
   private static final long serialVersionUID = 1L;
	
	/**
     * Default constructor.
     */
    public GeometricModelServlet() {
        // Nothing to do here
    }

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			getServletContext().log("Verarbeite Request mit a='" + request.getParameter("a") + "', b='" + request
					.getParameter("b") + "', c='" + request.getParameter("c") + "'");
			
			getServletContext().log("Session.isNew: " + request.getSession().isNew() + ", Session-ID: " + request
					.getSession().getId());
			
			Seitenlaengen seitenlaengenAktuell = new Seitenlaengen();
			
			//Ohne Prüfung der Eingabe!
			double dblA = Double.parseDouble(request.getParameter("a"));
			// Double.parseDouble throws on a null or non-numeric parameter, which lands in the
			// catch block below.
			double dblB = Double.parseDouble(request.getParameter("b"));
			double dblC = Double.parseDouble(request.getParameter("c"));
			
			seitenlaengenAktuell.setA(dblA);
			seitenlaengenAktuell.setB(dblB);
			seitenlaengenAktuell.setC(dblC);
			
			// Example: a=2, b=3, c=4 gives volume 24 and surface 2*6 + 2*8 + 2*12 = 52.
			double dblVolumen = dblA * dblB * dblC;
			double dblOberflaeche = 2 * (dblA*dblB) + 2 * (dblA*dblC) + 2 * (dblB*dblC);
			
			request.setAttribute("Volumen", dblVolumen);
			request.setAttribute("Oberflaeche", dblOberflaeche);
			
			//Beispiel Session
			Historie historie = null;
			// The first request of a session creates and stores the Historie; later requests get
			// the same object, so additions persist without storing it again.
			if (request.getSession().getAttribute("historie") != null) {
				log("Attribut 'historie' in Session gefunden");
				historie = (Historie) request.getSession().getAttribute("historie");
			}
			else {
				log("Attribut 'historie' NICHT in Session gefunden");
				historie = new Historie();
				request.getSession().setAttribute("historie", historie);
			}
			
			historie.addSeitenlaenge(seitenlaengenAktuell);
			
			// The relative path is resolved against the request path, one level above this
			// servlet's mapping.
			request.getRequestDispatcher("../index.jsp").forward(request, response);
		}
		catch (Exception ex) {
			getServletContext().log("Fehler in doGet (" + ex.getClass().getName() + "): " + ex.getMessage());
			request.setAttribute("jakarta.servlet.error.exception", ex);
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// POST is handled exactly like GET.
		doGet(request, response);
	}
}
