// Stand-in for the Kace runtime: implemented by activities / fragments / views whose synthetic accessors cache views
// (usually `AndroidExtensions by AndroidExtensionsImpl()`).
package com.kanyun.kace;

public interface AndroidExtensions extends AndroidExtensionsBase {
}
