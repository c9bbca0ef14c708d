/*
 * Three named print modes, PRETTY, DEBUG and NONE, with no behavior.
 */
package unnamed;

public enum PrintMode
{
    PRETTY, 
    DEBUG, 
    NONE;
}
