/*
 * Session-scoped named bean that holds three cuboid side lengths set through its setters and
 * computes the cuboid's volume and surface area when calculate is called. Volume and surface stay
 * 0 until that first call. Each calculation also records the sides used in a History that lives as
 * long as the bean's session.
 */
package de.zenbeto.jakartaee.knauf.facesbasics;

import jakarta.enterprise.context.SessionScoped;
import jakarta.inject.Named;

import java.io.Serializable;

@Named("geometricModelHandler")
@SessionScoped
public class GeometricModelHandler implements Serializable {
	private static final long serialVersionUID = 1L;

	private double dblA;
	private double dblB;
	private double dblC;
	private double dblSurface;
	private double dblVolume;
	private History history;
	
	public GeometricModelHandler() {
		dblA = 0;
		dblB = 0;
		dblC = 0;
		dblSurface = 0;
		dblVolume = 0;
		history = new History();
	}
	
	public double getA() {
		return dblA;
	}
	
	public void setA(double dblA) {
		this.dblA = dblA;
	}
	
	public double getB() {
		return dblB;
	}
	
	public void setB(double dblB) {
		this.dblB = dblB;
	}
	
	public double getC() {
		return dblC;
	}
	
	public void setC(double dblC) {
		this.dblC = dblC;
	}
	
	public double getVolume() {
		return dblVolume;
	}
	
	public double getSurface() {
		return dblSurface;
	}
	
	public History getHistory() {
		return history;
	}
	
	/**
	 * Computes volume and surface from the current sides, for example sides 2, 3 and 4 give a
	 * volume of 24 and a surface of 2*6+2*8+2*12=52. It then appends a fresh SideLengths copy of
	 * those sides to the history. Returning null keeps the current view.
	 */
	public String calculate() {
		System.out.println("'calculate' was called!");
		
		dblVolume = dblA*dblB*dblC;
		dblSurface = 2.0*(dblA*dblB) + 2.0*(dblA*dblC) + 2.0*(dblB*dblC);
		
		SideLengths sideLengthCurrent = new SideLengths();
		sideLengthCurrent.setA(dblA);
		sideLengthCurrent.setB(dblB);
		sideLengthCurrent.setC(dblC);
		
		history.addSideLength(sideLengthCurrent);
	
		return null;
	}
}
