/*
 * Keeps an ordered list of side-length records, appended one at a time and read back through an
 * iterator and a count.
 */
package de.zenbeto.jakartaee.knauf.strutsbasics;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

public class Historie implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Vector keeps insertion order, so the iterator returns entries oldest first.
	 */
	private Vector<Seitenlaengen> vectorBerechnungen = new Vector<Seitenlaengen>();
	
	public void addSeitenlaenge(Seitenlaengen seitenlaengeAktuell)
	{
		this.vectorBerechnungen.add(seitenlaengeAktuell);
	}
	
	public Iterator<Seitenlaengen> getIterator()
	{
		return vectorBerechnungen.iterator();
	}
	
	public int getSize()
	{
		return this.vectorBerechnungen.size();
	}
}
