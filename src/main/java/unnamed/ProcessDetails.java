/*
 * Immutable value describing a process by name, pid, importance and a default flag. equals,
 * hashCode and toString all use these four fields, and processName must be non-null for equals and
 * hashCode.
 */
package unnamed;


public final class ProcessDetails extends ProcessDetailsBase {
	public final String processName;
	public final int pid;
	public final int importance;
	public final boolean defaultProcess;

	public ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
		this.processName = processName;
		this.pid = pid;
		this.importance = importance;
		this.defaultProcess = defaultProcess;
	}

	@Override
	public String toString() {
		String name = this.processName;
		int processId = this.pid;
		int processImportance = this.importance;
		boolean isDefault = this.defaultProcess;
		StringBuilder builder = new StringBuilder();
		builder.append("ProcessDetails{processName=");
		builder.append(name);
		builder.append(", pid=");
		builder.append(processId);
		builder.append(", importance=");
		builder.append(processImportance);
		builder.append(", defaultProcess=");
		return LogUtils.appendBool(builder, isDefault, "}");
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		} else if (object instanceof ProcessDetailsBase) {
			ProcessDetails other = (ProcessDetails) object;
			if (this.processName.equals(other.processName)
					&& this.pid == other.pid
					&& this.importance == other.importance
					&& this.defaultProcess == other.defaultProcess) {
				return true;
			}

			return false;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		int nameHash = this.processName.hashCode();
		int processId = this.pid;
		int processImportance = this.importance;
		boolean isDefault = this.defaultProcess;
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		int defaultHash = 1231;
		if (!isDefault) {
			defaultHash = 1237;
		}

		// The name hash is XORed with 1000003. Each later field is then folded in by multiplying
		// by 1000003 and XORing the field in, in the same order that equals compares them, so
		// equal objects hash alike.
		return (((nameHash ^ 1000003) * 1000003 ^ processId) * 1000003 ^ processImportance) * 1000003 ^ defaultHash;
	}
}
