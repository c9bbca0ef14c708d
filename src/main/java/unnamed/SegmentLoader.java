/*
 * Adds no behavior of its own: the constructor passes all eleven arguments, in unchanged order, to
 * SegmentLoaderBase, so the meaning of those arguments lives in that superclass.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import androidx.transition.Visibility;

public final class SegmentLoader extends SegmentLoaderBase {

    public SegmentLoader(DeclarationDescriptor containingDeclaration, Indexable indexable, int i, Visibility visibility, boolean z, Name annotation2, Dispatcher2 dispatcher2, ViewState viewState, int i2, boolean z2, Pair2 pair2) {
        super(containingDeclaration, indexable, i, visibility, z, annotation2, dispatcher2, viewState, i2, z2, pair2);
    }
}
