package com.melrovan.core.analytics

/** Describes a screen represented by a dialog. */
public interface TrackableDialogPage : TrackablePage {
    /** Dialog-specific visibility thresholds. */
    public val trackingOptions: DialogTrackingOptions
        get() = DialogTrackingOptions()
}
