// Stand-in for XPopup: where a popup is in its show / dismiss cycle.
package com.lxj.xpopup.core;

public enum PopupStatus { Showing, Show, Dismissing, Dismiss }
