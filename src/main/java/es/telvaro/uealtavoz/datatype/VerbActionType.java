/*
 * Groups Spanish verbs into a read set and a search set, plus an UNKNOWN_VERBS constant with no
 * verbs, which no lookup can match. The static lookups lowercase the word and scan the constants
 * in declaration order. The instance methods test a word or a list against one constant's verbs.
 */
package es.telvaro.uealtavoz.datatype;

import java.util.Arrays;
import java.util.List;

public enum VerbActionType {

    READ_VERBS(1, "leer", "reproducir", "decir", "escuchar", "oir", "abrir", "mostrar"), SEARCH_VERBS(3, "buscar", "filtrar"), UNKNOWN_VERBS(
	    -1);

    private List<String> names;
    private int index;

    VerbActionType(int index, String... names) {
	this.names = Arrays.asList(names);
	this.index = index;
    }

    /**
     * Returns null, not UNKNOWN_VERBS, when nothing matches. For example, "Buscar" gives
     * SEARCH_VERBS but "ver" gives null.
     */
    public static VerbActionType getActionType(String name) {
	name = name.toLowerCase();
	VerbActionType[] voiceActions = VerbActionType.class.getEnumConstants();
	for (VerbActionType avi : voiceActions) {
	    if (avi.names.contains(name)) {
		return avi;
	    }
	}
	return null;
    }

    public static boolean isActionType(String name) {
	name = name.toLowerCase();
	VerbActionType[] actions = VerbActionType.class.getEnumConstants();
	for (VerbActionType action : actions) {
	    if (action.names.contains(name)) {
		return true;
	    }
	}
	return false;
    }

    public boolean check(String verb) {
	return names.contains(verb.toLowerCase());
    }

    /**
     * Returns true at the first word that is one of this constant's verbs. An empty list gives
     * false.
     */
    public boolean checkListContains(List<String> lstVerbs) {
	for (String verb : lstVerbs) {
	    if (names.contains(verb.toLowerCase())) {
		return true;
	    }
	}
	return false;
    }

    public int getIndex() {
	return index;
    }
}
