/*
 * Base for a named, identified function that is invoked with a bound stub, an argument list and a
 * continuation. The constructor wraps the parameter types in a ListCodec and the serialization
 * type in an ItemMapper2, and keeps the separate return-type serializer as it is. Subclasses
 * supply call, isSuspending is fixed to true, and toString shows only the name.
 */
package unnamed;

import java.util.List;

public abstract class AbstractFunction implements BridgedFunction {
	public final String id;
	public final String name;
	public final kotlinx.serialization.KSerializer returnType;

	public final ListCodec parameterList;
	public final ItemMapper2 returnTypeAdapter;

	public AbstractFunction(String id,
	                        String name,
	                        List parameterTypes,
	                        kotlinx.serialization.KSerializer serializationType,
	                        kotlinx.serialization.KSerializer returnType) {
		this.id = id;
		this.name = name;
		this.returnType = returnType;

		this.parameterList = new ListCodec(parameterTypes);
		this.returnTypeAdapter = new ItemMapper2(serializationType);
	}

	public abstract Object call(ServiceStub boundStub,
	                            List arguments,
	                            kotlin.coroutines.Continuation continuation) throws CallFailedException;

	@Override
	public final boolean isSuspending() {
		return true;
	}

	@Override
	public final String getName() {
		return name;
	}

	@Override
	public final String getId() {
		return id;
	}

	@Override
	public final String toString() {
		return name;
	}
}
