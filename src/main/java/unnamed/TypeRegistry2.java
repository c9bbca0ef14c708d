/*
 * Builds one shared class descriptor, ANY_TYPE, when the class loads. The descriptor is placed in
 * a package scope for the built-in package, with the short name of BuiltInNames.ANY, kind 4,
 * default visibility and a single type parameter. Its type constructor is then made from those
 * parameters, its supertypes and its built-ins name.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.google.android.gms.auth.api.signin.internal.Storage;

public abstract class TypeRegistry2 {
    public static final AlternateNames3 ANY_TYPE;

    static {
        BoundsFactory factory = BoundsFactory.INSTANCE;
        Storage storage = BoundsFactory.storage;
        PackageName packageName = BuiltInNames.PACKAGE;
        PackageScope scope = new PackageScope(storage, packageName);
        Name name = BuiltInNames.ANY.shortName();
        SourceRef source = BuiltInsName.NO_SOURCE;
        AlternateNames3 descriptor = new AlternateNames3(scope, name, source);
        descriptor.kind = 4;
        descriptor.visibility = VisibilityKind.DEFAULT;
        // The single type parameter is created with an empty name at index 0.
        List list = Collections.singletonList(TypeParameterFactory.create(descriptor, 2, Name.of(""), 0, source));
        // Type parameters may be set only once; if they are already set, Checks.fail reports the
        // descriptor's name and construction stops.
        if (descriptor.typeParameters == null) {
            ArrayList typeParameters = descriptor.typeParameters = new ArrayList<>(list);
            ArrayList supertypes = descriptor.supertypes;
            BuiltInsName builtInsName = descriptor.builtInsName;
            descriptor.typeConstructor = new TypeConstructor(descriptor, typeParameters, supertypes, builtInsName);
            Set set = Collections.EMPTY_SET;
            if (set == null) {
                AlternateNames3.reportNull(13);
                throw null;
            }
            // The set iterated here is empty, so no member return types change.
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                ((MemberImpl) (Member) iterator.next()).returnType = descriptor.getDefaultType();
            }
            ANY_TYPE = descriptor;
        } else {
            Checks.fail(descriptor.getName(), "Type parameters are already set for ");
            throw null;
        }
    }
}
