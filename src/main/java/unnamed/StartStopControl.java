/*
 * Two-method contract for something that can be started and stopped; no call order is enforced
 * here.
 */
package unnamed;

public interface StartStopControl
{
    void start();
    
    void stop();
}
