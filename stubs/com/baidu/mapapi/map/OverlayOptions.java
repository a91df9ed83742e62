// Plain stand-in for the Baidu map service: what an overlay is built from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
