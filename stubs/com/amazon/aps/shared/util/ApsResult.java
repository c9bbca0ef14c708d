// Stand-in for ApsResult of the Amazon Publisher Services ads SDK (com.amazon.aps.shared.util), which no registry
// serves: the outcome handed to ApsAsyncUtil.ApsExecutionListener. The app reads none of its members.
package com.amazon.aps.shared.util;

public final class ApsResult {
}
