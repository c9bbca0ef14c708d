/*
 * A value key made of a name, options, policy, filter and range, compared field by field. equals
 * checks name, policy and range through BuildInfo.equal, and config and filter with their own
 * equals. hashCode guards only policy against null, so name, filter, config and range must be
 * non-null to hash.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class RequestCriteria implements ValueKey {
	public static final MultiHelper2 DEFAULT_SETTINGS;

	public final String name;
	public final PolicyValue policy;
	public final FilterValue filter;
	public final Format2 range;
	public final DefaultOptions config;

	static {
		// Builds the default values once; the results are not kept
		OptionsBuilder builder = new OptionsBuilder();
		EmptySequence firstEmpty = ListSupport.EMPTY;
		EmptyTable firstTable = EmptyTable.EMPTY;
		List list = Collections.EMPTY_LIST;
		EmptySequence secondEmpty = ListSupport.EMPTY;
		EmptyTable secondTable = EmptyTable.EMPTY;
		new DefaultOptions(builder);
		Format2 defaultRange = Format2.DEFAULT;
		DEFAULT_SETTINGS = new MultiHelper2(12);
	}

	/**
	 * config is the second parameter but is assigned last; arguments must follow this order, not
	 * the field order.
	 */
	public RequestCriteria(String name, DefaultOptions config, PolicyValue policy, FilterValue filter, Format2 range) {
		this.name = name;
		this.policy = policy;
		this.filter = filter;
		this.range = range;
		this.config = config;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof RequestCriteria)) {
			return false;
		}
		RequestCriteria that = (RequestCriteria) o;
		// The name is checked first, so keys with different names return false before the other
		// fields are compared.
		return BuildInfo.equal(name, that.name)
				&& config.equals(that.config)
				&& BuildInfo.equal(policy, that.policy)
				&& filter.equals(that.filter)
				&& BuildInfo.equal(range, that.range);
	}

	@Override
	public final int hashCode() {
		// Combines name, policy, filter, config and range in that order with factor 31; a null
		// policy adds 0, so the result is 31 times the name hash, plus 0, and so on.
		int result = name.hashCode();
		result = 31 * result + (policy != null ? policy.hashCode() : 0);
		result = 31 * result + filter.hashCode();
		result = 31 * result + config.hashCode();
		result = 31 * result + range.hashCode();
		return result;
	}
}
