package com.dalvafen.http.pojo.message;

/**
 * A card among the alarm messages that is no alarm: a cloud or AI offer with its title,
 * description, picture (a resource or a URL) and the store's refer tag.
 */
public class CloudMessageInfo extends AlertMessageInfo {
    private String infoTitle;
    private String infoDes;
    private int infoImage;
    private String infoImageUrl;
    private String referTag;

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoDes() {
        return infoDes;
    }

    public void setInfoDes(String infoDes) {
        this.infoDes = infoDes;
    }

    public int getInfoImage() {
        return infoImage;
    }

    public void setInfoImage(int infoImage) {
        this.infoImage = infoImage;
    }

    public String getInfoImageUrl() {
        return infoImageUrl;
    }

    public void setInfoImageUrl(String infoImageUrl) {
        this.infoImageUrl = infoImageUrl;
    }

    public String getReferTag() {
        return referTag;
    }

    public void setReferTag(String referTag) {
        this.referTag = referTag;
    }
}
