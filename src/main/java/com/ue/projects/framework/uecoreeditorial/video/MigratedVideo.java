package com.ue.projects.framework.uecoreeditorial.video;

/**
 * The answer of the video migration service for a video id: the public id of the migrated
 * (Dailymotion) video and its private id. An empty public id means the video was not migrated.
 */
public class MigratedVideo {

    private String publicId;
    private String privateId;

    public MigratedVideo(String publicId, String privateId) {
        this.publicId = publicId;
        this.privateId = privateId;
    }

    public String getPublic() {
        return publicId;
    }

    public void setPublic(String publicId) {
        this.publicId = publicId;
    }

    public String getPrivate() {
        return privateId;
    }

    public void setPrivate(String privateId) {
        this.privateId = privateId;
    }
}
