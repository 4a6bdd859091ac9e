/*
 * Keeps a growing, ordered record of SideLengths entries in the order they were added, with no
 * limit and no removal.
 */
package de.zenbeto.jakartaee.knauf.facesbasics;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class History implements Serializable {
	private static final long serialVersionUID = 1L;

	private Vector<SideLengths> vectorSideLengths;
		
	public History() {
		vectorSideLengths = new Vector<SideLengths>();
	}
	
	public void addSideLength(SideLengths sideLengthCurrent) {
		this.vectorSideLengths.add(sideLengthCurrent);
	}
	
	/**
	 * Returns the internal Vector itself, so any change a caller makes alters the history.
	 */
	public List<SideLengths> getSideLengths() {
		return this.vectorSideLengths;
	}

	public int getSize() {
		return this.vectorSideLengths.size();
	}
}
