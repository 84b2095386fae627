package encoders;

import java.util.logging.Logger;

public final class LoggerSetup {

    /**
     * Because ZERO is assigned in the static block, reading it initializes the class.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
        // creates the logger for this class without keeping a reference
        Logger.getLogger(LoggerSetup.class.getName());
    }
}
