/* Stand-in for the Audience Network ad SDK (its real SDK loads a DEX at run time, which no JVM
 * host can): only the members this app calls. No ad service is reached, so every load reports an
 * error to the listener later on the main thread. */
package com.facebook.ads;

public interface Ad {
    /** Lets go of the listener, so a report still pending reaches no one. */
    void destroy();
}
