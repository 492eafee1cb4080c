// Stand-in for the LeanCloud save callback.
package com.avos.avoscloud;

public abstract class SaveCallback {

    public abstract void done(AVException e);
}
