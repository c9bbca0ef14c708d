package unnamed;

import java.util.List;

/**
 * Interview of an article body: questions with their answers in the same order, as
 * SharedUtils.parseHtmlBlock reads them from the dt/dd pairs of an "entrevista" snippet.
 */
public class HeadingElement extends ContentElement {
    public List<String> questions;
    public List<String> answers;
    public String title;
    public String subtitle;

    public HeadingElement(Integer position, List<String> questions, List<String> answers, String title, String subtitle) {
        super(position);
        this.questions = questions;
        this.answers = answers;
        this.title = title;
        this.subtitle = subtitle;
    }
}
