package de.zenbeto.jakartaee.knauf.jsp3;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Ablage aller Seitenlängen in einem Vector, zur einfachen Speicherung in Session, Bean
 * muss serialisierbar sein (Serializable als Interface).
 */
public class Historie implements Serializable {
	/**
	 * Instances are held in the HTTP session, which may be serialized by the container.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Ablage aller Seitenlängen in einem Vector.
	 */
	private Vector<Seitenlaengen> vectorBerechnungen = new Vector<>();

	/**
	 * Hinzufügen eines Wertes
	 * @param seitenlaengeAktuell Seitenlaengen-Objekt
	 */
	public void addSeitenlaenge(Seitenlaengen seitenlaengeAktuell) {
		// Entries are kept in insertion order, and duplicates are allowed.
		vectorBerechnungen.add(seitenlaengeAktuell);
	}

	/**
	 * Rückgabe des Iterators auf den Vector
	 * @return Iterator
	 */
	public Iterator<Seitenlaengen> getIterator() {
		// Callers should not add entries while iterating, or the fail-fast iterator throws
		// ConcurrentModificationException.
		return this.vectorBerechnungen.iterator();
	}
}
