package de.zenbeto.jakartaee.knauf.jsp3;

import java.io.Serializable;

/**
 * Bean Seitenlaengen
 */
public class Seitenlaengen implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Parameter für die Seitenlaengen a, b, c
	 */
	private double dblA, dblB, dblC;

	/**
	 * @return Länge von a.
	 */
	public double getA() {
		// The value stays 0.0 until the setter is called; no range is enforced, so negative or NaN
		// lengths pass through.
		return dblA;
	}

	/**
	 * @param dblA Länge von a als double Wert.
	 */
	public void setA(double dblA) {
		this.dblA = dblA;
	}

	/**
	 * @return Länge von b.
	 */
	public double getB() {
		return dblB;
	}

	/**
	 * @param dblB Länge von b als double Wert.
	 */
	public void setB(double dblB) {
		this.dblB = dblB;
	}

	/**
	 * @return Länge von c.
	 */
	public double getC() {
		return dblC;
	}

	/**
	 * @param dblC Länge von c als double Wert.
	 */
	public void setC(double dblC) {
		this.dblC = dblC;
	}
}
