/*
 * Serializable bean holding the three side lengths a, b and c of one calculation, each defaulting
 * to 0.0 until its setter is called.
 */
package de.zenbeto.jakartaee.knauf.strutsbasics;

import java.io.Serializable;

public class Seitenlaengen implements Serializable
{
	private static final long serialVersionUID = 1L;
	private double dblA;
	private double dblB;
	private double dblC;
	
	public double getA()
	{
		return dblA;
	}
	
	public void setA(double dblA)
	{
		this.dblA = dblA;
	}

	public double getB()
	{
		return dblB;
	}

	public void setB(double dblB)
	{
		this.dblB = dblB;
	}

	public double getC()
	{
		return dblC;
	}

	public void setC(double dblC)
	{
		this.dblC = dblC;
	}	
}
