/*
 * ValueMapper whose behavior is fixed by mode: 0 passes the input through as a ResultValue, 1 maps
 * any throwable to false, and any other value builds an SdkMessage with code 5.
 */
package unnamed;

public final class SwitchFunction2
        implements ValueMapper
{

    /**
     * The marker form behaves the same as mode 0.
     */
    public SwitchFunction2(ConstructorMarker marker)
    {
        mode = 0;
    }

    public SwitchFunction2(int i)
    {
        mode = i;
    }

    @Override
    public final Object apply(Object obj)
    {
        switch(mode)
        {
        case 0: // '\0'
            return (ResultValue)obj;

        case 1: // '\001'
        {
            Throwable throwable = (Throwable)obj;
            return Boolean.FALSE;
        }

        default:
        {
            SourceMessage sourcemessage = (SourceMessage)obj;
            SdkMessageBuilder builder = ads_mobile_sdk.SdkMessage.newBuilder();
            builder.setCode(5);
            return (ads_mobile_sdk.SdkMessage)builder.build();
        }
        }
    }

    public final int mode;
}
