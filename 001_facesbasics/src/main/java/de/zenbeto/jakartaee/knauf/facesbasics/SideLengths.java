/*
 * Plain serializable holder for one set of three side lengths, used as a history entry. Each side
 * is 0.0 until set.
 */
package de.zenbeto.jakartaee.knauf.facesbasics;

import java.io.Serializable;

public class SideLengths implements Serializable {
	private static final long serialVersionUID = 1L;

	private double dblA;
	private double dblB;
	private double dblC;
	
	public double getA() {
		return this.dblA;
	}
	
	public void setA(double dblA) {
		this.dblA = dblA;
	}
	
	public double getB() {
		return this.dblB;
	}
	
	public void setB(double dblB) {
		this.dblB = dblB;
	}
	
	public double getC() {
		return this.dblC;
	}
	
	public void setC(double dblC) {
		this.dblC = dblC;
	}
}
