// Stands in for the Pgyer update SDK: a plain stand-in that never offers an update.
package com.pgyersdk.update;

public class PgyUpdateManager {
    public static class Builder {
        /** Registers the update check; there is never an update to offer, so nothing is shown. */
        public void register() {
        }
    }
}
