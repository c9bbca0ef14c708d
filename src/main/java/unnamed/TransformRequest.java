package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * Key of the memoized lookup behind ActiveResources.getOrCreate (kotlin-reflect's class request
 * of NotFoundClasses): the class id and the type parameter count of the class and of each outer
 * class. Requests are equal when both parts are equal, so each class is built once.
 */
public final class TransformRequest {
    public final ClassId classId;
    public final List typeParametersCount;

    public TransformRequest(ClassId classId, List typeParametersCount) {
        this.classId = classId;
        this.typeParametersCount = typeParametersCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransformRequest)) {
            return false;
        }
        TransformRequest request = (TransformRequest) other;
        return this.classId.equals(request.classId) && this.typeParametersCount.equals(request.typeParametersCount);
    }

    @Override
    public int hashCode() {
        return this.classId.hashCode() * 31 + this.typeParametersCount.hashCode();
    }

    @Override
    public String toString() {
        return "ClassRequest(classId=" + this.classId + ", typeParametersCount=" + this.typeParametersCount + ')';
    }
}
