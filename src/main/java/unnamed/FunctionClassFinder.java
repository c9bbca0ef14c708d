/*
 * Resolves function-type classes by name. A class gets a FunctionClassDescriptor only when it is
 * top-level and non-local, its short name starts with one of four function prefixes, and the name
 * parses into a kind and arity; anything else gets null. getTranslation reads the package's
 * fragments from the resolver and builds the descriptor from the first BoundCallableAdapter among
 * them, together with the builtIns. canTranslate applies the same name test without the fragment
 * lookup, and getChildren lists no classes.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptySet;

public final class FunctionClassFinder implements ViewTranslationSource {
    public final BuiltInsName builtIns;
    public final ModuleResolver resolver;

    public FunctionClassFinder(BuiltInsName builtInsName, ModuleResolverImpl moduleResolver) {
        this.builtIns = builtInsName;
        this.resolver = moduleResolver;
    }

    @Override // unnamed.ViewTranslationSource
    public final PublicShortcutJson getTranslation(ClassId classIdRef) {
        // Nested classes are rejected because the relative name's parent must be the root:
        // Function1 qualifies, but Outer.Function1 does not.
        if (!classIdRef.local && classIdRef.relativeName.parent().isRoot()) {
            String name = classIdRef.shortName().asString();
            // Only names starting with one of the function class prefixes pass this point, and the
            // name must also parse into a kind and arity.
            if (StringsKt.startsWith(name, "Function", false) || StringsKt.startsWith(name, "KFunction", false) || StringsKt.startsWith(name, "SuspendFunction", false) || StringsKt.startsWith(name, "KSuspendFunction", false)) {
                FqName packageName = classIdRef.packageName();
                // A null result means the prefixed name did not parse, and control falls through
                // to the final return null.
                KindWithArity kindWithArity = CookieManager2.parseNumberedTag(name, packageName);
                if (kindWithArity != null) {
                    FunctionClassKind kind = kindWithArity.kind;
                    int arity = kindWithArity.arity;
                    // Invoking fragments yields the package's fragment list, and only its
                    // BoundCallableAdapter elements are kept.
                    LazyValue fragments = this.resolver.getPackage(packageName).fragments;
                    Iterable elements = (List) fragments.invoke();
                    ArrayList arrayList = new ArrayList();
                    for (Object element : elements) {
                        if (element instanceof BoundCallableAdapter) {
                            arrayList.add(element);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (Object element : arrayList) {
                    }
                    if (CollectionsKt.firstOrNull(arrayList2) == null) {
                        // CollectionsKt.first throws NoSuchElementException when none of the
                        // package's fragments is a BoundCallableAdapter.
                        BoundCallableAdapter adapter = (BoundCallableAdapter) CollectionsKt.first(arrayList);
                        return new FunctionClassDescriptor(this.builtIns, adapter, kind, arity);
                    }
                    Errors.unexpectedState();
                }
            }
        }
        return null;
    }

    @Override // unnamed.ViewTranslationSource
    public final Collection getChildren(FqName classId) {
        // Every package gets Kotlin's shared empty set, so no class names are listed through this
        // method.
        return EmptySet.INSTANCE;
    }

    @Override // unnamed.ViewTranslationSource
    public final boolean canTranslate(FqName classId, Name annotation2) {
        // Unlike getTranslation, this does no local or nesting check and no fragment lookup; the
        // prefix and parse test alone decide.
        String name = annotation2.asString();
        if ((StringsKt.startsWith(name, "Function", false) || StringsKt.startsWith(name, "KFunction", false) || StringsKt.startsWith(name, "SuspendFunction", false) || StringsKt.startsWith(name, "KSuspendFunction", false)) && CookieManager2.parseNumberedTag(name, classId) != null) {
            return true;
        }
        return false;
    }
}
