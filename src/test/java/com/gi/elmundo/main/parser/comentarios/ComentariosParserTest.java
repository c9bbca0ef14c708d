/*
 * Passes comment JSON strings to ComentariosParser.getCommentsList and checks the list it builds.
 * Header fields come from the top-level object, and items that are not objects are skipped. A null
 * avatar or an empty user becomes an empty string, and an item without references gets an empty
 * list. An empty string or truncated JSON is expected to give null.
 */
package com.gi.elmundo.main.parser.comentarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gi.elmundo.main.datatypes.comentarios.CommentsItem;
import com.gi.elmundo.main.datatypes.comentarios.CommentsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Comments job: the comments of an article are read from the comments feed, as the comments
 * screen (ComentariosDetailFragment) reads its response.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class ComentariosParserTest {

    @Test
    public void commentsOfAnArticleAreRead() {
        CommentsList comments = ComentariosParser.getCommentsList("{\"commentId\":\"c9\",\"commentable\":true,\"total\":2,"
                + "\"items\":[{\"id\":\"1\",\"order\":1,\"user\":\"ana\",\"body\":\"Hi\",\"avatar\":null,"
                + "\"references\":[{\"order\":\"0\",\"body\":\"quoted\"}]}, \"x\", {\"id\":\"2\",\"order\":2,\"user\":\"\"}]}");

        assertEquals("c9", comments.getCommentId());
        assertTrue(comments.isCommmentable());
        // total is read from the feed as given; it matches size here only because the string "x"
        // is skipped from three items, leaving two.
        assertEquals(2, comments.getTotal());
        assertEquals(2, comments.size());
        CommentsItem first = comments.getItems().get(0);
        assertEquals("ana", first.getUser());
        // avatar is null in the feed and reads as "".
        assertEquals("", first.getAvatar());
        assertEquals("quoted", first.getReferences().get(0).getBody());
        // getLast is item id 2, which has no references key and so gets an empty list.
        assertTrue(comments.getLast().getReferences().isEmpty());
        assertEquals("", comments.getLast().getUser());
    }

    @Test
    public void emptyOrBrokenFeedGivesNoList() {
        assertNull(ComentariosParser.getCommentsList(""));
        assertNull(ComentariosParser.getCommentsList("{\"items\":["));
    }
}
