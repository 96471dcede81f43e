/*
 * Two-string holder with getters and setters; neither value is checked, so a null url or url_id is
 * stored as given.
 */
package bns.mcq.been;

/**
 * One row of the Call_Url table: a web service URL still to be called, and its step id.
 */
public class Call_Url_been {
    String url;
    String url_id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl_id() {
        return url_id;
    }

    public void setUrl_id(String url_id) {
        this.url_id = url_id;
    }
}
