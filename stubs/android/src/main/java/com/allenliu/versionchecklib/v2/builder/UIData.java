// Stands in for AllenVersionChecker's UIData (com.allenliu.versionchecklib.v2.builder): what the
// update dialog shows.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {
    private String title;
    private String content;
    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stored but never read here; the library downloads the update from this address.
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    String getTitle() {
        return title;
    }

    String getContent() {
        return content;
    }
}
