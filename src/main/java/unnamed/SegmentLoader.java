package unnamed;

import androidx.transition.Visibility;

/**
 * Adds nothing of its own. All eleven constructor arguments go unchanged to SegmentLoaderBase.
 */
public final class SegmentLoader extends SegmentLoaderBase {

    public SegmentLoader(ContainingDeclaration containingDeclaration, Indexable indexable, int i, Visibility visibility, boolean z, Annotation2 annotation2, Dispatcher2 dispatcher2, ViewState viewState, int i2, boolean z2, Pair2 pair2) {
        super(containingDeclaration, indexable, i, visibility, z, annotation2, dispatcher2, viewState, i2, z2, pair2);
    }
}
