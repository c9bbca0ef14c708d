/*
 * Checks whether an int code maps to a known enum constant. The kind given at construction picks
 * the table. Kind 0 accepts ImageRenderError codes 0 to 3. Any other kind accepts FlagSource codes
 * 0 and 1. The two static instances cover these two cases.
 */
package unnamed;

public final class ErrorCodePredicate implements IntChecker {
    public static final ErrorCodePredicate renderErrorKind = new ErrorCodePredicate(0);
    public static final ErrorCodePredicate featureLevelKind = new ErrorCodePredicate(1);
    public final int kind;

    public ErrorCodePredicate(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final boolean isAllowed(int code) {
        Enum value;
        // Only kind 0 uses the render-error table; every other kind falls through to the
        // flag-source table.
        switch(this.kind) {
            case 0: {
                switch(code) {
                    case 0: {
                        value = ImageRenderError.UNSPECIFIED_RENDER_ERROR;
                        break;
                    }
                    case 1: {
                        value = ImageRenderError.IMAGE_FETCH_ERROR;
                        break;
                    }
                    case 2: {
                        value = ImageRenderError.IMAGE_DISPLAY_ERROR;
                        break;
                    }
                    case 3: {
                        value = ImageRenderError.IMAGE_UNSUPPORTED_FORMAT;
                        break;
                    }
                    default: {
                        value = null;
                        break;
                    }
                }

                // For example, code 3 gives IMAGE_UNSUPPORTED_FORMAT and true, while code 4 or -1
                // gives null and false.
                return value != null;
            }
            default: {
                switch(code) {
                    case 0: {
                        value = FlagSource.SOURCE_UNKNOWN;
                        break;
                    }
                    case 1: {
                        value = FlagSource.FL_LEGACY_V1;
                        break;
                    }
                    default: {
                        value = null;
                        break;
                    }
                }

                // For example, code 1 is allowed, but code 2 gives null and is rejected.
                return value != null;
            }
        }
    }
}
