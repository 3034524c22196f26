package com.alnolio.app.bean;

import java.io.Serializable;

/**
 * A club article as the article list returns it: id, name and the picture its share card shows.
 */
public class ArticleModel implements Serializable {

    private String id;
    private String articleName;
    private String sharePicUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticleName() {
        return articleName;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }
}
