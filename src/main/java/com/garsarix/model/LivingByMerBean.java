/*
 * Holds one live room's ids, name, images, title, view count, status and start time as plain
 * public fields.
 */
package com.garsarix.model;

public class LivingByMerBean {

    public String roomId;
    public String recordId;
    public String roomName;
    public String headImg;
    public String title;
    public String coverImg;
    public String posterImg;
    public int viewCount;
    public int status;
    public String startTime;
}
