/*
 * A final BaseStub subclass that adds no members or behavior.
 */
package unnamed;

public final class StubTask extends BaseStub {}
