package unnamed;

import com.google.protobuf.ProtocolMessageEnum;

/**
 * Ordinals follow declaration order, from HUNDRED 0 to UNRECOGNIZED 3.
 */
public enum AmountUnit  implements com.google.protobuf.ProtocolMessageEnum
{

    HUNDRED,
    TEN_THOUSAND,
    MILLION,
    UNRECOGNIZED;

    static {
        values();
    }

    private AmountUnit(){}

}
