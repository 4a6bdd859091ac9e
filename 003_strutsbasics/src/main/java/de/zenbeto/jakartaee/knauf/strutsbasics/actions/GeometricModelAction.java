/*
 * Struts action that computes a box's volume and surface area from three side lengths and records
 * each set in a per-session history. The session map arrives through withSession, and a, b and c
 * arrive through the @StrutsParameter setters. execute calculates only when all three are set,
 * then appends a Seitenlaengen copy to the Historie kept under "historieGesamt".
 */
package de.zenbeto.jakartaee.knauf.strutsbasics.actions;

import de.zenbeto.jakartaee.knauf.strutsbasics.Historie;
import de.zenbeto.jakartaee.knauf.strutsbasics.Seitenlaengen;

import java.util.Map;

import org.apache.struts2.ActionSupport;
import org.apache.struts2.action.SessionAware;
import org.apache.struts2.interceptor.parameter.StrutsParameter;

public class GeometricModelAction extends ActionSupport implements SessionAware 
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Boxed so that a missing parameter stays null and execute skips the calculation.
	 */
	private Double dblA = null;
	private Double dblB = null;
	private Double dblC = null;
	
	/**
	 * Stay 0.0 when execute skips the calculation.
	 */
	private double dblOberflaeche = 0.0d;
	private double dblVolumen = 0.0d;
	private Historie historieGesamt = null;
	
	// zum verwenden der Session:
	// (bereits vorab z. B. von SessionAware Interceptor befüllt)
	private Map<String, Object> session;
	public void withSession(Map<String, Object> session)
	{
		System.out.println("setSession !!!");
		this.session = session;
	}
    
    public Double getA()
	{
		return dblA;
	}
	@StrutsParameter
	public void setA(Double dblA)
	{
		System.out.println("A is set: "+dblA);
		this.dblA = dblA;
	}

	public Double getB()
	{
		return this.dblB;
	}
	@StrutsParameter
	public void setB(Double dblB)
	{
		System.out.println("B is set: "+dblB);
		this.dblB = dblB;
	}

	public Double getC()
	{
		return this.dblC;
	}
	@StrutsParameter
	public void setC(Double dblC)
	{
		System.out.println("C is set: "+dblC);
		this.dblC = dblC;
	}
	
	public double getVolumen()
	{
		return this.dblVolumen;
	}
	
	public double getOberflaeche()
	{
		return this.dblOberflaeche;
	}
	
	public Historie getHistorieGesamt()
	{
		// Throws when withSession has not run; otherwise creates the history on first access and
		// reuses the session's instance afterwards.
		if(session == null)
		{
			throw new NullPointerException("session nicht gesetzt !");
		}
		else
		{
			if(session.get("historieGesamt") == null)
			{
				session.put("historieGesamt", new Historie());
			}
			this.historieGesamt = (Historie) session.get("historieGesamt");
		}
		return historieGesamt;
	}
	
	public String execute() throws Exception 
	{
		System.out.println("Berechnen wurde aufgerufen: "+dblA+", "+dblB+", "+dblC);
		
		// nur Volumen und Oberfläche berechnen, wenn auch a, b und c gesetzte sind:
		if(this.dblA != null && this.dblB != null && this.dblC != null)
		{
			this.dblVolumen = dblA*dblB*dblC;
			// For a=2, b=3, c=4 this gives 2*6 + 2*8 + 2*12 = 52, and the volume is 24.
			this.dblOberflaeche = 2d*(dblA*dblB) + 2d*(dblA*dblC) +2d*(dblB*dblC);
			
			Seitenlaengen seitenlaengeAktuell = new Seitenlaengen();
			seitenlaengeAktuell.setA(this.dblA);
			seitenlaengeAktuell.setB(this.dblB);
			seitenlaengeAktuell.setC(this.dblC);
			// Without a session this throws after both results are already set.
			this.getHistorieGesamt().addSeitenlaenge(seitenlaengeAktuell);
		}
		
		
		// Returned whether or not the calculation ran.
		return "success";				
	}
}
