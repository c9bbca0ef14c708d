/*
 * Holds fixed lists of Spanish stopwords grouped by grammatical category and decides whether a
 * given word should count when searching news. Each constant copies its varargs into its own list
 * when the class loads. The static helpers gather those lists across constants, either all of them
 * or the nine categories returned by getNoKeyTypes. Lookup runs from isKeyWord to getWordType,
 * which scans the categories in declaration order, stops at the first list containing the word and
 * falls back to DESCONOCIDO. Matching is exact and case-sensitive on the stored strings, so
 * callers should pass lowercase text, as isKeyWord does.
 */
package es.telvaro.uealtavoz.datatype;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Palabras vacías (stopwords) agrupadas por tipo.
 */
public enum WordType {

    /**
     * A word may sit in several categories; "el" and "la" appear here and again in PRON_REL.
     * getWordType returns the earliest declared constant, so such words resolve to DETERMINANTE.
     */
    DETERMINANTE("el", "la", "lo", "los", "las", "al", "del", "este", "esta", "estos", "estas", "ese", "esa", "esos", "esas", "aquel", "aquella", "aquellos", "aquellas",
            "mi", "mis", "mío", "mía", "míos", "mías", "tu", "tus", "tuyo", "tuya", "tuyos", "tuyas", "su", "sus", "suyo", "suya", "suyos", "suyas", "nuestro", "nuestra", "nuestros", "nuestras",
            "vuestro", "vuestra", "vuestros", "vuestras", "un", "uno", "una", "alguno", "cualquiera", "ninguno", "poco", "pocos", "mucho", "muchos", "escaso", "qué", "cuánto", "cuánta", "cuántos",
            "cuántas", "cuándo", "cuál", "cuáles", "dónde"),
    PREPOSICION("a", "ante", "bajo", "cabe", "con", "contra", "de", "desde", "durante", "en", "entre", "hacia", "hasta", "mediante", "para", "por", "según", "sin", "so", "sobre", "tras", "versus", "vía"),
    /**
     * Duplicates inside one list, such as "se" twice here, are kept, so getWordsByTypes returns
     * both copies.
     */
    PRON_PERS("yo", "me", "mi", "conmigo", "tú", "te", "ti", "contigo", "usted", "él", "lo", "le", "se", "sí", "consigo", "ella", "la", "ello", "nosotros", "nos", "nosotras",
            "vosotros", "vosotras", "os", "ustedes", "ellos", "ellas", "los", "las", "les", "se"),
    PRON_REL("el", "la", "los", "las", "que", "quien", "quienes", "cuyo", "cuya", "cuyos", "cuyas", "el cual", "la cual", "los cuales", "las cuales"),
    PRON_INDEF("algún", "alguno", "bastante", "varios", "alguien", "otro", "tal", "ninguno", "algo", "mucho", "cualquiera", "sendos", "más", "poco", "quienquiera",
            "menos", "demasiado", "demás", "todo", "nada", "tanto", "nadie", "cierto"),
    ADVERB_REL("cuanto", "cuanta", "cuantos", "cuantas", "donde", "adonde", "como"),
    ADVERBIOS("aquí", "allí", "ahí", "allá", "acá", "arriba", "abajo", "cerca", "lejos", "delante", "detrás", "encima", "debajo", "enfrente",
            "atrás", "alrededor", "antes", "después", "luego", "pronto", "tarde", "temprano", "todavía", "aún", "ya", "ayer", "hoy", "mañana", "siempre", "nunca", "jamás",
            "próximamente", "prontamente", "anoche", "enseguida", "ahora", "mientras", "anteriormente", "bien", "mal", "regular", "despacio", "deprisa", "así",
            "tal", "como", "aprisa", "adrede", "peor", "mejor", "fielmente", "estupendamente", "fácilmente", "negativamente", "responsablemente", "muy", "poco",
            "mucho", "bastante", "más", "menos", "algo", "demasiado", "casi", "solo", "solamente", "tan", "tanto", "todo", "nada", "aproximadamente", "sí",
            "también", "cierto", "ciertamente", "efectivamente", "claro", "exacto", "obvio", "verdaderamente", "seguramente", "asimismo", "no", "jamás", "nunca",
            "tampoco", "primeramente", "últimamente", "quizá", "quizás", "acaso", "probablemente", "posiblemente", "seguramente", "tal vez", "puede", "puede ser",
            "a lo mejor", "cuándo", "cómo", "cuánto", "dónde", "solo/solamente", "aún", "inclusive", "además", "únicamente", "incluso", "mismamente", "propiamente",
            "precisamente", "concretamente", "viceversa", "contrariamente", "siquiera", "consecuentemente"),
    CONJUNCIONES("a causa de que", "a condición de que", "a efecto de que", "a fin de que", "a fuerza de que", "a la vez que", "a medida que", "a menos que", "a no ser que", "a pesar de que", "a poco que",
            "a punto de que", "a tal punto que", "a vez que", "además de que", "adonde", "al igual que", "al par que", "al paso que", "al punto que", "al tiempo que", "aun", "aunque",
            "bien entendido que", "bien sabe Dios que", "casi que", "como", "como que", "como quiera que", "con objeto que", "con solo que", "con tal de que", "con tal que", "conque",
            "cuando", "dado que", "de ahí que", "de aquí que", "de modo que", "de suerte que", "de tal manera que", "desde el momento en que", "desque", "donde", "e", "empero", "en caso de que",
            "en cuanto que", "en el supuesto que", "en lugar de que", "en tanto que", "en vez de que", "en vista de que", "entonces", "entre que", "entre tanto que", "ergo",
            "excepto que", "fuera de que", "gracias a que", "gracias al que", "hasta cuando", "hasta tanto que", "incluso", "lo malo es que", "luego", "luego que", "maguer que", "mas",
            "merced a que", "mientras", "mientras que", "ni", "ni que", "no obstante", "no sea que", "o", "ó", "o sea", "ora", "para que", "pero", "pese a que", "por la cuenta que",
            "por mucho que", "por razón de que", "porque", "pues", "pues sí que", "que", "respecto a que", "sea", "según que", "si", "si no es que", "sin contar con que", "sino",
            "sino que", "siquier", "siquiera", "so pena de que", "so pena que", "supuesto que", "tal y como", "tan pronto como", "tanto más que", "tanto menos que", "u", "una vez que",
            "y", "ya", "ya que"),
    /**
     * These terms are not grammatical stopwords, but getNoKeyTypes still excludes them from
     * keyword search.
     */
    BLACK_LIST("noticias", "noticia"),
    /**
     * getWordType returns this for words found in no other list, and getValidTypes leaves it out
     * of lookups.
     */
    DESCONOCIDO("");

    /**
     * Filled once in the constructor. getWords hands out this same list, so any change a caller
     * makes to it alters lookups for every user of the constant.
     */
    private List<String> words = new ArrayList<>();

    WordType(String... words) {
        this.words.addAll(Arrays.asList(words));
    }

        /**
         * Obtiene los tipos de palabras que no se deben tener en cuenta para buscar noticias.
         * @return WordTypes
         */
    public static List<WordType> getNoKeyTypes() {
        // Lists the same nine constants that getValidTypes yields, so any word getWordType places
        // in a category is a no-key word. Arrays.asList gives a fixed-size list, built fresh on
        // each call.
        return Arrays.asList(
                DETERMINANTE,
                PREPOSICION,
                PRON_PERS,
                PRON_REL,
                PRON_INDEF,
                ADVERB_REL,
                ADVERBIOS,
                CONJUNCIONES,
                BLACK_LIST
        );
    }

        /**
         * Obtiene todos los tipos palabras excepto DESCONOCIDO.
         * @return WordTypes
         */
    public static List<WordType> getValidTypes() {
        List<WordType> list = new ArrayList<>();
        // getEnumConstants returns the constants in declaration order, which fixes the order in
        // which getWordType tries them.
        for (WordType wt : WordType.class.getEnumConstants()) {
            if (!wt.equals(DESCONOCIDO))
                list.add(wt);
        }
        return list;
    }

        /**
         * Obtiene todas las palabras vacías (stopwords) de todos los tipos.
         * @return list
         */
    public static List<String> getAllWords() {
        // Passes every constant, DESCONOCIDO included, so its entry is part of the result.
        return getWordsByTypes(WordType.class.getEnumConstants());
    }

        /**
         * Obtiene las palabras vacías (stopwords) de los tipos WordType.getNoKeyTypes().
         * @return list
         */
    public static List<String> getNoKeyWords() {
        List<WordType> noKeyTypes = getNoKeyTypes();
        // The list becomes an array only to fit the varargs parameter of getWordsByTypes.
        return getWordsByTypes(noKeyTypes.toArray(new WordType[noKeyTypes.size()]));
    }

        /**
         * Obtiene las palabras vacías (stopwords) de los tipos WordType.getNoKeyTypes()
         * que contienen el término de búsqueda recibido.
         * @return list
         */

    public static List<String> getNoKeyWordsWithTextContains(String text) {
        List<WordType> noKeyTypes = getNoKeyTypes();
        // Example: text "CUAN" is lowercased to "cuan" and matched as a substring, so "cuanto"
        // from ADVERB_REL and "cuando" from CONJUNCIONES are returned, but the accented "cuánto"
        // is not.
        return getWordsByTypesWithTextContains(text, noKeyTypes.toArray(new WordType[noKeyTypes.size()]));
    }

        /**
         * Añade a la lista todas las palabras vacías de los tipos recibidos.
         * @return list
         */
    public static List<String> getWordsByTypes(WordType... types) {
        // A null array yields null rather than an empty list, and no arguments yield an empty
        // list. Lists are concatenated in the order the types are given, duplicates kept.
        if (types == null) return null;
        List<String> list = new ArrayList<>();
        for (WordType wordType : types) {
            list.addAll(wordType.getWords());
        }
        return list;
    }

    /**
     * Only the search text is lowercased, not the stored words. A null text throws
     * NullPointerException as soon as the first word is tested.
     */
    private static List<String> getWordsByTypesWithTextContains(String text, WordType... types) {
        if (types == null) return null;
        List<String> list = new ArrayList<>();
        for (WordType wordType : types) {
            for (String word : wordType.words) {
                if (word.contains(text.toLowerCase()))
                    list.add(word);
            }
        }
        return list;
    }

        /**
         * Obtiene el WordType que corresponde a la palabra.
         * @return WordType
         */
    public static WordType getWordType(String word) {
        // A null word skips the scan and returns DESCONOCIDO instead of throwing.
        if (word != null) {
            for (WordType wordType : getValidTypes()) {
                if (wordType.containsWord(word))
                    return wordType;
            }
        }
        return DESCONOCIDO;
    }

        /**
         * Indica si la palabra debe ser tenida en cuenta a la hora de buscar noticias.
         * @return true o false
         */
    public static boolean isKeyWord(String word) {
        // A word counts as a keyword only when it is in no list. "Noticias" lowercases to
        // "noticias", which is found in BLACK_LIST, so the result is false. A word found nowhere
        // maps to DESCONOCIDO and gives true. Null gives false.
        return word != null && !getNoKeyTypes().contains(getWordType(word.toLowerCase()));
    }

        /**
         * Indica si el objeto WordType contiene una palabra.
         * @return true o false
         */
    public boolean containsWord(String word) {
        // Exact, case-sensitive match through List.contains, so "El" does not match "el".
        return word != null && words.contains(word);
    }

    public List<String> getWords() {
        return words;
    }
}
