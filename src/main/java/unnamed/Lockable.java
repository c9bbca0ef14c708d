/*
 * Two-method locking contract; implementations decide what lock and unlock guard.
 */
package unnamed;

public interface Lockable {
    void lock();

    void unlock();
}
