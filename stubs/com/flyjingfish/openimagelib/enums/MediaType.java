// Stand-in for OpenImage: kind of a viewer item.
package com.flyjingfish.openimagelib.enums;

public enum MediaType { NONE, IMAGE, VIDEO }
