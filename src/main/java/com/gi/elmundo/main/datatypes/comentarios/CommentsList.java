package com.gi.elmundo.main.datatypes.comentarios;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of comments of a news item: the comments themselves (this list), the total count and
 * whether the news accepts comments. Later pages are added to the first one.
 */
public class CommentsList extends ArrayList<CommentsItem> {

	private String commentId;
	private boolean commmentable;
	private int total;

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public boolean isCommmentable() {
		return commmentable;
	}

	public void setCommmentable(boolean commmentable) {
		this.commmentable = commmentable;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * The comments; the list itself, so what is added to it shows in its adapter.
	 */
	public List<CommentsItem> getItems() {
		return this;
	}

	public void setItems(List<CommentsItem> items) {
		clear();
		if (items != null) {
			addAll(items);
		}
	}

	/**
	 * The last comment, or null when there is none.
	 */
	public CommentsItem getLast() {
		return isEmpty() ? null : get(size() - 1);
	}
}
