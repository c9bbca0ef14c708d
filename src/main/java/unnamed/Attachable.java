/*
 * Contract for objects that can be attached to another Attachable target.
 */
package unnamed;

public interface Attachable {
    void attach (Attachable target);
}
