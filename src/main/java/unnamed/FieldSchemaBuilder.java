/*
 * Kotlin Function1 that fills a SignatureBuilder with parameters named after one stored name,
 * using the default qualifier, with the parameter count and return type chosen by kind.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
public final class FieldSchemaBuilder extends LambdaBase implements Function1{
    public final int kind;
    public final String name;

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        switch (kind) {
        // Kind 0 adds two parameters and leaves the return type unset.
        case 0: {
            SignatureBuilder builder = (SignatureBuilder)arg;
            builder.addParameter(this.name, new TypeQualifier[]{SchemaTypes.DEFAULT_QUALIFIER});
            builder.addParameter(this.name, new TypeQualifier[]{SchemaTypes.DEFAULT_QUALIFIER});
            return UnitResult.INSTANCE;
        }
        // Kind 1 adds three parameters and a boolean return type; for a name x this gives three
        // parameters all named x.
        case 1: {
            SignatureBuilder builder = (SignatureBuilder)arg;
            builder.addParameter(this.name, new TypeQualifier[]{SchemaTypes.DEFAULT_QUALIFIER});
            builder.addParameter(this.name, new TypeQualifier[]{SchemaTypes.DEFAULT_QUALIFIER});
            builder.addParameter(this.name, new TypeQualifier[]{SchemaTypes.DEFAULT_QUALIFIER});
            builder.returnType = new Pair2(PrimitiveKind.BOOLEAN.descriptor, null);
            return UnitResult.INSTANCE;
        }
        // Any other kind adds one parameter and a boolean return type.
        default: {
            SignatureBuilder builder = (SignatureBuilder)arg;
            builder.addParameter(this.name, new TypeQualifier[]{SchemaTypes.DEFAULT_QUALIFIER});
            builder.returnType = new Pair2(PrimitiveKind.BOOLEAN.descriptor, null);
            return UnitResult.INSTANCE;
        }
        }
    }

    public FieldSchemaBuilder(String name, int kind) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.kind = kind;
        this.name = name;
    }
}
