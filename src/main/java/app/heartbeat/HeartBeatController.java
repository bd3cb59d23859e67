/*
 * Defines a query reporting which heartbeat kinds are due for a tag. SDK's code 1 and GLOBAL's
 * code 2 OR together to COMBINED's 3, and NONE is 0.
 */
package app.heartbeat;

public interface HeartBeatController {

    public static enum HeartBeatResult {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);
        
        private final int code;
        
        private HeartBeatResult(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    HeartBeatResult getHeartBeatResult(String tag);
}
