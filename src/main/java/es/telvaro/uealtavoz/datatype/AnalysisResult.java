/*
 * Mutable holder for what one analysed sentence resolved to: the original and simplified text, the
 * VoiceActionType chosen, an index, lists of verbs, keywords and subkeywords, and two strings for
 * a question key and an action. Each field has a plain getter and setter. The list getters return
 * the stored lists themselves, so a caller that adds to getVerbs() changes this result directly.
 */
package es.telvaro.uealtavoz.datatype;

import java.util.ArrayList;
import java.util.List;

public class AnalysisResult {

	private String originalSentece;
	private String simplifySentence;
	private VoiceActionType voiceActionType;
	/**
	 * Starts at -1, so a result whose setIndex was never called reads -1.
	 */
	private int index = -1;
	private List<String> verbs;
	private List<String> keywords;
	/**
	 * The constructor does not create this list, so it stays null until setSubkeywords is called.
	 */
	private List<String> subkeywords;
	private String questionKey;
	private String action;

	public AnalysisResult(String originalSentece) {
		this.originalSentece = originalSentece;
		// Verbs and keywords begin as empty lists, so callers can add to them at once without a
		// null check.
		verbs = new ArrayList<>();
		keywords = new ArrayList<>();
	}

	public String getOriginalSentece() {
		return originalSentece;
	}

	public void setOriginalSentece(String originalSentece) {
		this.originalSentece = originalSentece;
	}

	public String getSimplifySentence() {
		return simplifySentence;
	}

	public void setSimplifySentence(String simplifySentence) {
		this.simplifySentence = simplifySentence;
	}

	public VoiceActionType getVoiceActionType() {
		return voiceActionType;
	}

	public void setVoiceActionType(VoiceActionType voiceActionType) {
		this.voiceActionType = voiceActionType;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public List<String> getVerbs() {
		return verbs;
	}

	public void setVerbs(List<String> verbs) {
		this.verbs = verbs;
	}

	public List<String> getKeywords() {
		return keywords;
	}

	public void setKeywords(List<String> keywords) {
		this.keywords = keywords;
	}

	public List<String> getSubkeywords() {
		return subkeywords;
	}

	public void setSubkeywords(List<String> subkeywords) {
		this.subkeywords = subkeywords;
	}

	public String getQuestionKey() {
		return questionKey;
	}

	public void setQuestionKey(String questionKey) {
		this.questionKey = questionKey;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

}
