package unnamed;

import es.telvaro.uealtavoz.datatype.AnalysisResult;

import java.util.ArrayList;
import java.util.List;

/**
 * One recognized voice query as ActivityHolder.onFinalResult analyses it (the app's counterpart of
 * the voice module's AnalysisResult): the spoken text, its simplified form, the verbs, keywords
 * ("words") and other valid words found in it, the recognizer intent, an ordinal (1-based, -1 when
 * none) and the query type: 1 ordinal, 2 keywords, 3 search, 5 not classified.
 */
public final class SpeechQuery {
    public String text;
    public String simplified;
    public List<String> verbs;
    public List<String> words;
    public List<String> others;
    public String intent;
    public int ordinal = -1;
    public int type = 5;

    /**
     * The same query as the voice module's AnalysisResult (text = original sentence, words =
     * keywords, others = subkeywords, intent = action, ordinal = index), so its scoring
     * (TextAnalyzer.getRatioCoincidence) can be used. Missing lists become empty ones.
     */
    public AnalysisResult asAnalysisResult() {
        AnalysisResult result = new AnalysisResult(text != null ? text : "");
        result.setSimplifySentence(simplified);
        result.setVerbs(verbs != null ? verbs : new ArrayList<String>());
        result.setKeywords(words != null ? words : new ArrayList<String>());
        result.setSubkeywords(others != null ? others : new ArrayList<String>());
        result.setAction(intent);
        result.setIndex(ordinal);
        return result;
    }
}
