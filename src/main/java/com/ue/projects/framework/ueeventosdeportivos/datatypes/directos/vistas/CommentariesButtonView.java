package com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas;

/**
 * The readers' comments button of a live narration: its title, the number of comments and the comments URL.
 */
public class CommentariesButtonView {

    private String buttonTitle;
    private String commentariesNumber;
    private String urlCommentaries;

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getCommentariesNumber() {
        return commentariesNumber;
    }

    public void setCommentariesNumber(String commentariesNumber) {
        this.commentariesNumber = commentariesNumber;
    }

    public String getUrlCommentaries() {
        return urlCommentaries;
    }

    public void setUrlCommentaries(String urlCommentaries) {
        this.urlCommentaries = urlCommentaries;
    }

}
