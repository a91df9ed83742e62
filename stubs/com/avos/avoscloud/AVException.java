// Plain stand-in for the LeanCloud (AVOS) data service: lets the app's code run, rebuilds nothing.
package com.avos.avoscloud;

public class AVException extends Exception {
    public AVException(String message) {
        super(message);
    }
}
