package unnamed;

/**
 * The controller side of a web ad unit that WebViewState keeps with its TBLWebViewManager.
 */
public interface AdWebController {
}
