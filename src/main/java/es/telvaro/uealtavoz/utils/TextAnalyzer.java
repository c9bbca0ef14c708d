package es.telvaro.uealtavoz.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.Struct;
import com.google.protobuf.Value;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;

import es.telvaro.uealtavoz.datatype.AnalysisResult;
import es.telvaro.uealtavoz.datatype.Ordinal;
import es.telvaro.uealtavoz.datatype.VerbActionType;
import es.telvaro.uealtavoz.datatype.VoiceActionType;
import es.telvaro.uealtavoz.datatype.WordType;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Classifies recognized speech into a VoiceActionType and scores news items against the words
 * found.
 */
public class TextAnalyzer {

    private static final String TEXT_ESPACE = " ";
    private static final String TEXT_DOUBLE_ESPACE = "  ";
    private static final String TEXT_EMPTY = "";

    /**
     * Obtiene el tipo de accion que vamos a ejecutar de los siguientes: {UNKNOWN, SEARCH_BY_KEYWORDS,
     * READ_BY_INDEX, READ_BY_KEYWORDS} segun las
     * caracteristicas encontradas en el texto obtenido por el speech recognizer.
     *
     * @param context          The {@link Context}.
     * @param sentence         La frase obtenida del speech recognizer.
     * @param sentenceGoogle24 Las frases alternativas obtenidas del speech recognizer
     * @param action           La action reconocida
     * @param params           Los parametros de la action
     * @param question         La clave de la pregunta
     * @return Devuelve el resultado.
     */
    public static AnalysisResult getActionType(Context context, String sentence,
                                               List<String> sentenceGoogle24, String action, Struct params, String question) {
        AnalysisResult result = new AnalysisResult(sentence);
        result.setVoiceActionType(VoiceActionType.UNKNOWN);
        result.setQuestionKey(question);
        // simplificar la frase para que sea mas facil su analisis
        String simplifySentence = simplifySentence(sentence);
        result.setSimplifySentence(simplifySentence);
        if (!TextUtils.isEmpty(simplifySentence)) {
            List<String> verbs = new ArrayList<String>();
            List<String> keywords = new ArrayList<String>();
            List<String> subKeywords = new ArrayList<String>();
            List<String> indexFilterNumbers = new ArrayList<String>();
            Ordinal ordinalTemp = null;
            // validar las palabras extras
            String[] sentenceWords = simplifySentence.split(TEXT_ESPACE + "|\\.|,|\\(|\\)");
            List<String> wordsList = Arrays.asList(sentenceWords);
            List<String> extraWords = new ArrayList<String>();
            List<String> allWords = new ArrayList<String>();
            allWords.addAll(wordsList);
            // Alternative transcriptions only add words that are missing from allWords. Those
            // extra words become subkeywords rather than keywords.
            if (sentenceGoogle24 != null && !sentenceGoogle24.isEmpty()) {
                // obtener todas las nuevas palabras que faltan para reconocer interpretar la
                // frase o deseo
                for (String s24 : sentenceGoogle24) {
                    // simplificar la frase para que sea mas facil su analisis
                    String simplifySentenceG24 = simplifySentence(s24);
                    if (!TextUtils.isEmpty(simplifySentenceG24)) {
                        sentenceWords = simplifySentenceG24.split(TEXT_ESPACE + "|\\.|,|\\(|\\)");
                        for (String word : Arrays.asList(sentenceWords)) {
                            if (!allWords.contains(word)) {
                                allWords.add(word);
                                extraWords.add(word);
                            }
                        }
                    }
                }
            }
            for (String word : allWords) {
                if (!TextUtils.isEmpty(word)) {
                    String infinitiveForm = getInfinitiveForm(context, word);
                    // A form whose infinitive is already in verbs fails this test and falls
                    // through to the keyword branch.
                    if (!TextUtils.isEmpty(infinitiveForm)
                            && !verbs.contains(infinitiveForm.toLowerCase())
                            && VerbActionType.isActionType(infinitiveForm.toLowerCase())) {
                        verbs.add(infinitiveForm.toLowerCase());
                    } else if (word.length() > 1) {
                        // index temporal
                        ordinalTemp = Ordinal.getOrdinal(word);
                        // Non-verb words of one character never reach this point, so they are
                        // dropped. ordinalTemp is overwritten for every word checked here, so
                        // after the loop it holds the result for the last such word, or null if
                        // that word was not an ordinal.
                        if (ordinalTemp == null) {
                            // palabra clave
                            if (extraWords.contains(word)) {
                                // en caso de encontrarse en la lista de palabras extra de google, la
                                // sub clasificaremos
                                subKeywords.add(word.toLowerCase());
                            } else {
                                keywords.add(word.toLowerCase());
                            }
                        } else {
                            // agregar el numero que sirve como filtro de indice de noticia de
                            // forma temporal
                            indexFilterNumbers.add(word.toLowerCase());
                        }
                    }
                }
            }
            // seteamos los resultados obtenidos
            result.setVerbs(verbs);
            result.setKeywords(keywords);
            result.setSubkeywords(subKeywords);
            // action must be non-null, or the equals calls below throw NullPointerException.
            result.setAction(action);
            // verificamos si la accion es de ellos podemos hacer la búsqueda o leer noticias
            if (action.equals("search.news")) {
                // busqueda
                result.setVoiceActionType(VoiceActionType.SEARCH_BY_KEYWORDS);
                return result;
            } else if (action.equals("read.news")) {
                // segun parametros recibidos
                if (params != null
                        && params.getFieldsMap().containsKey("ordinal")
                        && keywords.isEmpty()) {
                    // busqueda por orden si no hay keywords
                    Value numberValue = params.getFieldsMap().get("ordinal");
                    // Reached only when params has an "ordinal" field and no keywords were found.
                    // If the value is not a known Ordinal, no other branch is tried and the type
                    // stays UNKNOWN.
                    if (numberValue != null) {
                        Ordinal ordinal = Ordinal.getOrdinal(numberValue.getStringValue());
                        if (ordinal != null) {
                            // busqueda por orden
                            result.setIndex(ordinal.getIndex());
                            result.setVoiceActionType(VoiceActionType.READ_BY_INDEX);
                            return result;
                        }
                    }
                } else if (keywords.size() > 0) {
                    // busqueda por palabras clave
                    result.setVoiceActionType(VoiceActionType.READ_BY_KEYWORDS);
                    return result;
                }
            } else {
                // verificar si los verbos obtenidos corresponden a lectura.
                if (VerbActionType.READ_VERBS.checkListContains(verbs)
                        && (!result.getKeywords().isEmpty() || (ordinalTemp != null))) {
                    // lectura
                    // primero asignamos el tipo de búsqueda por palabras clave
                    result.setVoiceActionType(VoiceActionType.READ_BY_KEYWORDS);
                    // despues evaluamos si no hay keywords establecemos la búsqueda por indice y en
                    // caso contrario incluimos los indices recogidos en la lista de búsqueda de
                    // palabras clave
                    if (keywords.isEmpty() && ordinalTemp != null) {
                        // por indice
                        result.setIndex(ordinalTemp.getIndex());
                        // The enclosing condition requires keywords or ordinalTemp, so either this
                        // branch or the next one always returns.
                        result.setVoiceActionType(VoiceActionType.READ_BY_INDEX);
                        return result;
                    } else if (!keywords.isEmpty()) {
                        // incluir los keyword posibles los indices recogidos
                        keywords.addAll(indexFilterNumbers);
                        // Ordinal words join the keywords, so they also count in
                        // getRatioCoincidence.
                        result.setKeywords(keywords);
                        return result;
                    }
                } else if (VerbActionType.SEARCH_VERBS.checkListContains(verbs)) {
                    // busqueda
                    result.setVoiceActionType(VoiceActionType.SEARCH_BY_KEYWORDS);
                    // incluir los keyword posibles los indices recogidos
                    keywords.addAll(indexFilterNumbers);
                    result.setKeywords(keywords);
                    return result;
                } else if (keywords.size() > 0) {
                    // lectura por palabras clave
                    result.setVoiceActionType(VoiceActionType.READ_BY_KEYWORDS);
                }
            }
        }
        // Reached with UNKNOWN, or with READ_BY_KEYWORDS from the last branch. When the simplified
        // sentence was non-empty, verbs and keywords are already set.
        return result;
    }

    /**
     * Simplifica la frase del speech recognizer, eliminando palabras comunes entre las distintas
     * frases.
     *
     * @param sentence The sentence.
     * @return Devuelve la frase simplificada.
     */
    public static String simplifySentence(String sentence) {
        // sentence must be non-null.
        String simplifySentence = sentence;
        String newSentence = TEXT_EMPTY;
        Log.d("TextAnalyzer", "Original Sentence: " + sentence);
        // antes de toda será necesario eliminar la palabra o palabras que no tiene sentido
        // como por ejemplo 'algún contenido', 'una noticia de', 'algún noticia de', 'una noticia'
        // etc...
        List<String> noKF = WordType.getNoKeyWordsWithTextContains(TEXT_ESPACE);
        for (String wNoF : noKF) {
            // replaceAll reads wNoF as a regular expression, so regex metacharacters in an entry
            // are not matched literally.
            if (simplifySentence.contains(wNoF))
                simplifySentence = simplifySentence.replaceAll(wNoF, TEXT_EMPTY);
        }

        // por ello dividimos la frase en palabras
        String[] wordsTemp = simplifySentence.replaceAll(TEXT_DOUBLE_ESPACE, TEXT_ESPACE).split(
                TEXT_ESPACE);
        // Double spaces are collapsed in a single pass. A run of three spaces still leaves two,
        // and split then yields an empty token.
        for (int i = 0; i < wordsTemp.length; i++) {
            String word = wordsTemp[i].toLowerCase();
            // validar cada una de las palabras
            if (WordType.isKeyWord(word)) {
                // Each kept word is lowercased and prefixed with a space, so the result is either
                // "" or starts with a space. For example, kept words a and b give " a b".
                newSentence += (TEXT_ESPACE + word);
            }
        }
        Log.d("TextAnalyzer", "Simplif. Sentence: " + newSentence);
        return newSentence;
    }

    /**
     * Obtiene los verbos encontrados en la frase obtenida del speech recognizer.
     *
     * @param context The {@link Context}.
     * @param words   Las palabras.
     * @return Devuelve una lista de {@link String} con los verbos encontrados eliminados los
     * repetidos.
     */
    public static List<String> getVerbs(Context context, String[] words) {
        // Unlike getActionType, this applies no VerbActionType filter: any word with a known
        // infinitive counts. Duplicates are dropped and first-seen order is kept.
        List<String> verbs = new ArrayList<String>();

        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            if (!TextUtils.isEmpty(word)) {
                String infinitiveForm = getInfinitiveForm(context, word);
                if (!TextUtils.isEmpty(infinitiveForm)
                        && !verbs.contains(infinitiveForm.toLowerCase()))
                    verbs.add(infinitiveForm.toLowerCase());
            }
        }

        return verbs;
    }

    /**
     * Obtiene la forma infinitiva del verbo tratado.
     *
     * @param context The {@link Context}.
     * @param word    La palabra a tratar.
     * @return Devuelve el verbo en forma de infinitivo.
     */
    public static String getInfinitiveForm(Context context, String word) {
        if (TextUtils.isEmpty(word))
            return null;
        // The database is opened and closed on every call, including each recursive retry.
        SQLiteDatabase sqLiteDatabase = Util.abrirBaseDeDatos(context, true);
        String infinitive = null;
        if (sqLiteDatabase != null) {
            // Eight placeholders take eight bound values, so the two lists must stay the same
            // length.
            Cursor cursor = sqLiteDatabase
                    .rawQuery(
                            "SELECT * FROM verbs WHERE infinitive = ? OR form_1s = ? OR form_1s = ? OR form_2s = ? OR form_3s = ? "
                                    + "OR form_1p = ? OR form_2p = ? OR form_3p = ?",
                            new String[]{word, word, word, word, word, word, word, word});
            // When several rows match, the infinitive of the last row wins.
            if (cursor.moveToFirst())
                do {
                    infinitive = cursor.getString(cursor.getColumnIndex("infinitive"));
                } while (cursor.moveToNext());
            cursor.close();
        }
        Util.cerrarBaseDeDatos(sqLiteDatabase);
        // The retry terminates because getPronominal strips only words longer than three
        // characters and always returns a shorter string. For example, "léeme" becomes "lee": the
        // suffix is removed, then the acute accent is dropped.
        if (infinitive == null) {
            // probar de nuevo sin el pronombre enclitico
            String textWP = getPronominal(word);
            if (textWP != null) {
                // recursividad
                return getInfinitiveForm(context, textWP);
            }
        }
        return infinitive;
    }

    private static String getPronominal(String word) {
        String textWP = null;
        String wP[] = {"me", "te", "se", "la", "le", "lo", "les", "los", "las"};
        int lwP = wP.length;
        for (int i = 0; i < lwP; i++) {
            // The first matching suffix in wP order wins. Words of three characters or fewer are
            // never stripped.
            if (word.length() > 3 && word.endsWith(wP[i])) {
                textWP = word.substring(0, (word.length() - wP[i].length()));
                break;
            }
        }
        if (textWP != null) {
            // Only ASCII, the tilde and diaeresis marks, ¡, ¿ and ° survive. The result stays in
            // NFD, so ñ remains n plus a combining tilde rather than a single character.
            textWP = Normalizer.normalize(textWP, Normalizer.Form.NFD);
            textWP = textWP.replaceAll(
                    "[^\\p{ASCII}(N\u0303)(n\u0303)(\u00A1)(\u00BF)(\u00B0)(U\u0308)(u\u0308)]",
                    "");
        }
        return textWP;
    }

    /**
     * Obtiene el numero de coincidencias encontradas entre las palabras clave y la noticia a
     * analizar.
     *
     * @param noticia             La noticia a analizar.
     * @param result              El resultado de la voz a texto.
     * @param includeKeywordsLite Si se cuentan tambien las subkeywords.
     * @return Devuelve el numero de coincidencias en la noticia.
     */
    public static int getRatioCoincidence(CMSItem noticia, AnalysisResult result,
                                          boolean includeKeywordsLite) {
        int ratio = 0;
        // getTitulo() must be non-null.
        String titulo = Util.stripAccents(noticia.getTitulo().toLowerCase());
        String antetitulo = TEXT_EMPTY;
        if ((noticia instanceof NoticiaItem)) {
            // agregar ademas el antetitulo de la noticia
            NoticiaItem noticiaItem = (NoticiaItem) noticia;
            if (!TextUtils.isEmpty(noticiaItem.getAntetitulo()))
                antetitulo = Util.stripAccents(noticiaItem.getAntetitulo().toLowerCase());
        }

        // obtener las palabras comunes del titular y el antetitulo de la noticia
        String sentence = antetitulo + TEXT_ESPACE + titulo;
        // Both sides are lowercased and accent-stripped, so "Canción" in a title matches the
        // keyword "cancion".
        String sentenceWords[] = sentence
                .split(TEXT_ESPACE + "|\\.|,|\\(|\\)|:|-|\\!|\\?|¿|¡|'");
        List<String> sentenceList = new ArrayList<String>();
        for (String w : Arrays.asList(sentenceWords)) {
            // Digit-only tokens are kept and also added in spoken form, so a keyword said as a
            // word can match a numeral in the title.
            sentenceList.add(w);
            // incluir a la lista palabras obtenidas en los numeros tratados del titular o
            // antetitulo de la noticia
            if (TextUtils.isDigitsOnly(w)) {
                // convertir los numeros en texto para incluirlos en la lista
                sentenceList.add(Util.replaceNumbersToText(w));
            }
        }

        // recorremos las palabras clave para ver si estan incluidas en el titular o
        // antetitulo de la noticia
        for (String keyWord : result.getKeywords()) {
            // This is an exact token match. Each entry of the keyword list counts, so a keyword
            // listed twice adds two.
            if (sentenceList.contains(Util.stripAccents(keyWord.toLowerCase())))
                ratio++;
        }

        if (includeKeywordsLite) {
            for (String keyWordS : result.getSubkeywords()) {
                if (sentenceList.contains(Util.stripAccents(keyWordS.toLowerCase())))
                    ratio++;
            }
        }

        // recorremos los tags para ver si esta en las palabras dichas por el usuario
        for (Tag tag : noticia.getTags()) {
            String originalText = Util.stripAccents(result.getOriginalSentece().toLowerCase());
            // Tags match by substring of the original sentence, not by whole word, so a tag name
            // inside a longer spoken word also counts. Each tag adds at most one.
            if (originalText.contains(Util.stripAccents(tag.getNameTag().toLowerCase())))
                ratio++;
        }

        return ratio;
    }


    /**
     * Unlike getActionType, this also splits on apostrophes.
     */
    public List<String> getVerbs(Context context, String frase) {
        String[] arrayWords = frase.split(TEXT_ESPACE + "|\\.|,|\\(|\\)|'");
        return getVerbs(context, arrayWords);
    }

}
