/*
 * Builds strings of the form name{key=value, ...} from a singly linked chain of holders that
 * starts at a dummy head and grows at tail. Add methods append in call order, and toString walks
 * the chain once. The constructor used sets variant, and only variant 1 produces that format. The
 * no-argument constructor fills the fields with 16-element float arrays and a TimedValueQueue, and
 * its toString falls back to Object.toString. The static setYawRotation works on 4x4 float
 * matrices and uses no instance state.
 */
package unnamed;

import android.opengl.Matrix;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A helper to build {@link #toString} output from a chain of name/value holders.
 */
public final class ToStringHelper {

    /**
     * One name/value entry of the toString chain; entries link through next in insertion order.
     */
    static class ValueHolder {
        public String name;
        public Object value;
        public ValueHolder next;
    }

    /**
     * An entry added as a string; it is printed even when omitNullValues is set.
     */
    static final class NamedValueHolder extends ValueHolder {
    }

    /**
     * 1 when built from a class name and 0 from the no-argument constructor; toString switches on
     * it.
     */
    public final int variant;
    public final Serializable className;
    public final Object head;
    /**
     * The last holder in the chain. Each add links the new holder after it and then moves tail
     * forward.
     */
    public Object tail;
    /**
     * When true, toString skips plain ValueHolder entries whose value is null; NamedValueHolder
     * entries always print.
     */
    public boolean omitNullValues;

    public ToStringHelper() {
        this.variant = 0;
        this.className = new float[16];
        this.head = new float[16];
        this.tail = new com.google.android.exoplayer2.util.TimedValueQueue();
    }

    // Keeps only the rotation about the vertical axis from the device rotation matrix.
    public static void setYawRotation(float[] rotationMatrix, float[] deviceRotationMatrix) {
        Matrix.setIdentityM(rotationMatrix, 0);
        // The length of the (m10, m8) pair, so (m10/norm, m8/norm) is a unit cosine/sine pair. If
        // both are 0, the divisions give NaN.
        float norm = (float)Math.sqrt(deviceRotationMatrix[10] * deviceRotationMatrix[10]
                + deviceRotationMatrix[8] * deviceRotationMatrix[8]);

        // Only elements 0, 2, 8 and 10 of the column-major matrix change, which gives a rotation
        // about the y axis; the rest stays identity.
        rotationMatrix[0] = deviceRotationMatrix[10] / norm;
        rotationMatrix[2] = deviceRotationMatrix[8] / norm;
        rotationMatrix[8] = -deviceRotationMatrix[8] / norm;
        rotationMatrix[10] = deviceRotationMatrix[10] / norm;
    }

    public ToStringHelper(String str) {
        this.variant = 1;
        this.head = new ValueHolder();
        // head is an empty holder that is never printed. Starting tail at head lets the first add
        // link straight after it.
        this.tail = this.head;
        this.omitNullValues = false;
        this.className = str;
    }

    /**
     * Adds a NamedValueHolder, which toString prints even when omitNullValues is set. addInt,
     * addLong and addBoolean all go through here, with the value already turned into a String.
     */
    public void addHolder(String str, String str2) {
        ValueHolder topicSubscriber0 = new NamedValueHolder();
        ((ValueHolder)this.tail).next = topicSubscriber0;
        this.tail = topicSubscriber0;
        topicSubscriber0.value = str2;
        topicSubscriber0.name = str;
    }

    public void addInt(int value, String name) {
        String valueStr = String.valueOf(value);
        addHolder(name, valueStr);
    }

    public void addLong(long value, String name) {
        String valueStr = String.valueOf(value);
        addHolder(name, valueStr);
    }

    public void addBoolean(String name, boolean value) {
        String valueStr = String.valueOf(value);
        addHolder(name, valueStr);
    }

    /**
     * A plain ValueHolder keeps the object itself. It is skipped when the value is null and
     * omitNullValues is on, and its string form is taken only in toString.
     */
    public void addObject(Object value, String name) {
        ValueHolder topicSubscriber0 = new ValueHolder();
        ((ValueHolder)this.tail).next = topicSubscriber0;
        this.tail = topicSubscriber0;
        topicSubscriber0.value = value;
        topicSubscriber0.name = name;
    }

    /**
     * Example: ToStringHelper("Point") with addInt(3, "x") and addObject(null, "y"), and
     * omitNullValues set, gives "Point{x=3}"; without omitNullValues it gives "Point{x=3,
     * y=null}".
     */
    @Override
    public String toString() {
        switch(this.variant) {
            case 1: {
                boolean omitNullValues = this.omitNullValues;
                StringBuilder builder0 = new StringBuilder(32);
                builder0.append(((String)this.className));
                builder0.append('{');
                ValueHolder topicSubscriber0 = ((ValueHolder)this.head).next;
                // The separator starts empty and becomes ", " after the first printed entry, so
                // skipped entries leave no stray commas.
                String sep = "";
                while(topicSubscriber0 != null) {
                    Object value = topicSubscriber0.value;
                    if(topicSubscriber0 instanceof NamedValueHolder || value != null || !omitNullValues) {
                        builder0.append(sep);
                        sep = ", ";
                        String str = topicSubscriber0.name;
                        // A null name prints the value alone, without "=".
                        if(str != null) {
                            builder0.append(str);
                            builder0.append('=');
                        }

                        if(value == null || !value.getClass().isArray()) {
                            builder0.append(value);
                        }
                        else {
                            // Wrapping the array in an Object[] lets deepToString handle primitive
                            // and nested arrays. The outer brackets are then cut off, so an int[]
                            // {1, 2} prints as [1, 2].
                            String arrayStr = Arrays.deepToString(new Object[]{value});
                            builder0.append(arrayStr, 1, arrayStr.length() - 1);
                        }
                    }

                    topicSubscriber0 = topicSubscriber0.next;
                }

                builder0.append('}');
                return builder0.toString();
            }
        }

        return super.toString();
    }
}
