/*
 * Maps Spanish ordinal words for one to ten to enum constants that carry the numeric position.
 * Each lookup lowercases its input and checks it against each constant's name list in declaration
 * order. It returns the first match, or null or false when nothing matches.
 */
package es.telvaro.uealtavoz.datatype;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum Ordinal {

    /**
     * The number is the position from one to ten. For example, "Primera" lowercases to "primera"
     * and resolves to PRIMERO, whose index is 1.
     */
    PRIMERO(1, "I", "primero", "primera", "primer"), SEGUNDO(2, "II", "segundo", "segunda"), TERCERO(3, "III", "tercer", "tercero",
	    "tercera"), CUARTO(4, "IV", "cuarto", "cuarta"), QUINTO(5, "V", "quinta", "quinto"), SEXTO(6, "VI", "sexto", "sexta"), SEPTIMO(
	    7, "VII", "séptimo", "séptima"), OCTAVO(8, "VIII", "octavo", "octava"), NOVENO(9, "IX", "noveno", "novena"), DECIMO(10,
	    "X", "décimo", "décima");

    private List<String> names;
    private int index;

    Ordinal(int index, String... names) {
	this.names = Arrays.asList(names);
	this.index = index;
    }

    /**
     * A null name throws NullPointerException at toLowerCase.
     */
    public static Ordinal getOrdinal(String name) {
	Ordinal[] ordinals = Ordinal.class.getEnumConstants();
	for (int i = 0; i < ordinals.length; i++) {
	    if (ordinals[i].names.contains(name.toLowerCase())) {
		return ordinals[i];
	    }
	}
	return null;
    }

    public static boolean isOrdinal(String name) {
	Ordinal[] ordinals = Ordinal.class.getEnumConstants();
	for (int i = 0; i < ordinals.length; i++) {
	    if (ordinals[i].names.contains(name.toLowerCase())) {
		return true;
	    }
	}
	return false;
    }

    /**
     * The outer loop runs over the words, so the first word that is an ordinal decides the result:
     * ["la", "tercera", "segunda"] gives TERCERO.
     */
    public static Ordinal getOrdinal(List<String> names) {
	Ordinal[] ordinals = Ordinal.class.getEnumConstants();
	for (String name : names) {
	    for (int i = 0; i < ordinals.length; i++) {
		if (ordinals[i].names.contains(name.toLowerCase())) {
		    return ordinals[i];
		}
	    }
	}
	return null;
    }

    /**
     * Makes the same test as the list form of getOrdinal but only reports whether any word
     * matched. It rebuilds the combined name list on every call.
     */
    public static boolean containsOrdinal(List<String> names) {
	List<String> ordinalNames = getAllNames();
	for (String name : names) {
	    if (ordinalNames.contains(name.toLowerCase())) {
		return true;
	    }
	}
	return false;
    }

    private static List<String> getAllNames() {
	List<String> allNames = new ArrayList<String>();
	Ordinal[] ordinals = Ordinal.class.getEnumConstants();
	for (int i = 0; i < ordinals.length; i++) {
	    allNames.addAll(ordinals[i].names);
	}
	return allNames;
    }

    public int getIndex() {
	return index;
    }

}
