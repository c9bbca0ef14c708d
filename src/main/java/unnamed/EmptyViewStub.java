/*
 * BaseViewStub subclass that declares no members of its own.
 */
package unnamed;

public final class EmptyViewStub extends BaseViewStub {
}
