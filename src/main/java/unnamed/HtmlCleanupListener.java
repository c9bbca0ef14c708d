package unnamed;

import android.util.Log;

import org.htmlcleaner.TagNode;
import org.htmlcleaner.audit.ErrorType;
import org.htmlcleaner.audit.HtmlModificationListener;
import org.htmlcleaner.conditional.ITagNodeCondition;

/**
 * HtmlCleaner listener of AppUtils2.parseHtmlElements. It only logs each change the cleaner makes
 * (same as the listener of the framework's Utils.getCells); it does not alter the cleaning.
 */
public final class HtmlCleanupListener implements HtmlModificationListener {
    private static final String TAG = "Utils";

    @Override
    public void fireHtmlError(boolean safety, TagNode tagNode, ErrorType errorType) {
        Log.d(TAG, "fireHtmlError: " + tagNode.getName());
    }

    @Override
    public void fireUglyHtml(boolean safety, TagNode tagNode, ErrorType errorType) {
        Log.d(TAG, "fireUglyHtml: " + tagNode.getName());
    }

    @Override
    public void fireConditionModification(ITagNodeCondition condition, TagNode tagNode) {
        Log.d(TAG, "fireConditionModification: " + tagNode.getName());
    }

    @Override
    public void fireUserDefinedModification(boolean safety, TagNode tagNode, ErrorType errorType) {
        Log.d(TAG, "fireUserDefinedModification: " + tagNode.getName());
    }
}
