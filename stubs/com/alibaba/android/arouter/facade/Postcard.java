// Stand-in for ARouter's Postcard (ARouter's runtime is served only as an AAR): a route path to open.
package com.alibaba.android.arouter.facade;

public final class Postcard {

    /**
     * Opens the page that the path names. ARouter learns its pages from route tables that its annotation
     * processor writes; this build has none, so no path names a page: nothing opens and this answers null.
     */
    public Object navigation() {
        return null;
    }
}
