// Plain stand-in for the LeanCloud (AVOS) data service: lets the app's code run, rebuilds nothing.
package com.avos.avoscloud;

public abstract class GetCallback<T extends AVObject> {
    public abstract void done(T object, AVException e);
}
