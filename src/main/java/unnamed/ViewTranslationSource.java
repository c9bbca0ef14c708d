package unnamed;

import java.util.Collection;

public interface ViewTranslationSource {
    boolean canTranslate(du5 packageName, Annotation2 name);

    sn9 getTranslation(ClassIdRef classIdRef);

    Collection getChildren(du5 packageName);
}
