/*
 * Gathers a protobuf extension registry and eleven metadata extensions into one shared instance,
 * and builds the resource path of a package's builtins file. The constructor fills a fresh
 * registry through registerAll before it stores that registry. It then copies the static extension
 * handles into final fields, so INSTANCE carries the registry and the handles together.
 */
package unnamed;

public final class BuiltinsPathProvider {
    /**
     * Shared instance, whose fields are all fixed once the class is initialized.
     */
    public static final BuiltinsPathProvider INSTANCE = new BuiltinsPathProvider();
    public final ProtoExtensionRegistry extensionRegistry;
    public final ProtoExtension packageFragments;
    public final ProtoExtension functionMetadata;
    public final ProtoExtension classMetadata;
    public final ProtoExtension nameResolver;
    public final ProtoExtension typeTable;
    public final ProtoExtension versionRequirements;
    public final ProtoExtension annotations;
    public final ProtoExtension constructorMetadata;
    public final ProtoExtension propertyMetadata;
    public final ProtoExtension enumEntries;
    public final ProtoExtension typeAliases;

    public BuiltinsPathProvider() {
        ProtoExtensionRegistry registry = new ProtoExtensionRegistry();
        // The registry is filled before it is stored, so anyone reading extensionRegistry sees it
        // already populated.
        ProtoExtensions.registerAll(registry);
        ProtoExtension packageFragments = ProtoExtensions.packageFragments;
        ProtoExtension functionMetadata = ProtoExtensions.functionMetadata;
        ProtoExtension classMetadata = ProtoExtensions.classMetadata;
        ProtoExtension nameResolver = ProtoExtensions.nameResolver;
        ProtoExtension typeTable = ProtoExtensions.typeTable;
        ProtoExtension versionRequirements = ProtoExtensions.versionRequirements;
        ProtoExtension annotations = ProtoExtensions.annotations;
        ProtoExtension constructorMetadata = ProtoExtensions.constructorMetadata;
        ProtoExtension propertyMetadata = ProtoExtensions.propertyMetadata;
        ProtoExtension enumEntries = ProtoExtensions.enumEntries;
        ProtoExtension typeAliases = ProtoExtensions.typeAliases;
        this.extensionRegistry = registry;
        this.packageFragments = packageFragments;
        this.functionMetadata = functionMetadata;
        this.classMetadata = classMetadata;
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.versionRequirements = versionRequirements;
        this.annotations = annotations;
        this.constructorMetadata = constructorMetadata;
        this.propertyMetadata = propertyMetadata;
        this.enumEntries = enumEntries;
        this.typeAliases = typeAliases;
    }

    /**
     * Turns the dots of the package name into slashes to get the directory, then adds a file name
     * ending in .kotlin_builtins. For example, a package a.b with the short name b gives
     * a/b/b.kotlin_builtins. The root package uses default-package as the file name instead of a
     * short name.
     */
    public static String builtinsFilePath(PackageName collectionsId) {
        return new StringBuilder(collectionsId.asString().replace('.', '/')).append('/')
                .append((collectionsId.isRoot() ? "default-package" : collectionsId.shortName().asString()).concat(".kotlin_builtins")).toString();
    }
}
