/*
 * Contract for turning a state object into a String and a String back into a state object.
 */
package unnamed;

public interface Codec2 {


    public String encode(Object state);

    public Object decode(String state);

}
