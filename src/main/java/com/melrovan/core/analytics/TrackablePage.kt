package com.melrovan.core.analytics

/**
 * Supplies page metadata and contextual attributes.
 */
public interface TrackablePage {
    /** Descriptor of the tracked page; null while the page is not one to track (PageTracking skips it). */
    public val trackingPage: PageDescriptor?

    /**
     * Screen-specific attributes; empty by default.
     */
    public fun trackingProperties(): Map<String, Any?> = emptyMap()
}
