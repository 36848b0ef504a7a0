package com.garsarix.live.model.entity;

/**
 * 普通弹幕消息
 */
public class MsgAudienceInfo {
    /**
     * All fields are references and stay null until set; check before display.
     */
    public String name;//观众名
    public String img;//观众头像
    public String imid;//观众ID

    public String _vt;//非业务数据
}
